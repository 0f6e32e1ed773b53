/*
 * Lists TrafficInfo entries under a header built from a title and a type name, with a close icon
 * that dismisses the dialog; setItems depends on bindViews having run first.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.TrafficInfo;

import java.util.List;

import app.ui.adapter.TrafficAdapter;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 交通列表弹窗
 */
public class TrafficListDialog extends BaseDialog {

    public RecyclerView rvItems;
    public TextView tvTitle;

    public TrafficListDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_traffic_list;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        rvItems = dialog.findViewById(R.id.rv_items);
        tvTitle = dialog.findViewById(R.id.tv_header);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setItems(String title, String typeName, List<TrafficInfo> items) {
        // The header is the title, a colon and then typeName; for example, "Routes" and "Bus" give
        // "Routes:Bus".
        tvTitle.setText(title + ":" + typeName);
        rvItems.setLayoutManager(new LinearLayoutManager(context));
        // Each call builds a new adapter over the caller's list and replaces the previous one; no
        // click handling is attached.
        TrafficAdapter adapter = new TrafficAdapter(items);
        rvItems.setAdapter(adapter);
    }
}

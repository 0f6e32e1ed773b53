/*
 * Lists spaces in a dialog and reports which row the user tapped. setSpaces, called after
 * bindViews has found the list, copies the given spaces, builds the adapter and registers the tap
 * handler. A tap on a row's name view dismisses the dialog and passes that row's index to the
 * ValueListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.entity.gson.SpaceInfo;

import java.util.ArrayList;
import java.util.List;

import com.gartaro.aiparty.R;
import app.ui.base.BaseDialog;
import app.ui.adapter.SpaceInfoAdapter;
import app.web.listener.ValueListener;
import com.app.widget.decoration.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class SpaceSelectDialog extends BaseDialog {

    public RecyclerView spaceList;
    public List<SpaceInfo> spaces = new ArrayList<>();
    public SpaceInfoAdapter spaceAdapter;
    public ValueListener selectListener;

    public SpaceSelectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_space_select;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.wv_top_bar_cancel).setOnClickListener(this::onCloseClicked);
        spaceList = (RecyclerView) dialog.findViewById(R.id.rv_list);
    }

    /**
     * The caller's list is copied into spaces with addAll, so the adapter works on the dialog's
     * own list. listener may be null, in which case a tap only dismisses.
     */
    public void setSpaces(List<SpaceInfo> spaces, ValueListener listener) {
        this.selectListener = listener;
        this.spaces.addAll(spaces);
        spaceList.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(context);
        builder.setColor(context.getResources().getColor(R.color.black));
        builder.setSize(context.getResources().getDimensionPixelSize(R.dimen.space_size_5));
        DividerDecoration divider = builder.build();
        spaceList.addItemDecoration(divider);
        spaceAdapter = new SpaceInfoAdapter(this.spaces);
        // Only taps on a row's tv_name child are delivered; taps elsewhere in the row are not
        // handled here.
        spaceAdapter.addChildClickViewIds(R.id.tv_name);
        spaceAdapter.setOnItemChildClickListener(this::onSpaceClicked);
        spaceList.setAdapter(spaceAdapter);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onSpaceClicked(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (selectListener != null) {
            // The listener gets the position rather than the SpaceInfo, so the caller maps it back
            // to its own list.
            selectListener.onValueChanged(position);
        }
    }
}

/*
 * Dialog that lists activities in a vertical RecyclerView. bindViews only sets up the list and the
 * close icon. setActivities needs those views bound; it builds a new DemoActivityAdapter from the
 * types and activities, hooks its item taps and replaces any earlier adapter, so each call resets
 * both the list and the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoActivityInfo;
import com.gartaro.entity.gson.DemoActivityType;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import app.ui.adapter.DemoActivityAdapter;
import app.ui.base.BaseDialog;

/**
 * Lists activities (with their type names); a tap closes the dialog and reports the activity.
 */
public class ActivityPickerDialog extends BaseDialog {
    public RecyclerView rvActivities;
    public DemoActivityAdapter activityAdapter;
    public OnActivitySelectedListener listener;

    public ActivityPickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_picker;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        rvActivities = dialog.findViewById(R.id.rv_activities);
        rvActivities.setLayoutManager(new LinearLayoutManager(context));
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismisses before reporting, then hands the adapter's item at the tapped position to the
     * listener; with a null listener the tap just closes the dialog.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        dismiss();
        if (listener != null) {
            listener.onActivitySelected(activityAdapter.getItem(position));
        }
    }

    public void setActivities(List<DemoActivityType> types, List<DemoActivityInfo> activities, OnActivitySelectedListener listener) {
        this.listener = listener;
        activityAdapter = new DemoActivityAdapter(types, activities);
        activityAdapter.setOnItemClickListener(this::onItemClick);
        rvActivities.setAdapter(activityAdapter);
    }

    public interface OnActivitySelectedListener {
        void onActivitySelected(DemoActivityInfo activityInfo);
    }
}

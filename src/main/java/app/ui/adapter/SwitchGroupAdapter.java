/*
 * Single-choice list of SwitchGroupInfo. It shows either the topic name or the task name,
 * depending on the mode fixed at construction, and disables the text on the selected row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.SwitchGroupInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 课题组选择器
 */
public class SwitchGroupAdapter extends BaseQuickAdapter<SwitchGroupInfo, BaseViewHolder> {
    /**
     * Starts at 0, so the first row appears selected until the caller sets another.
     */
    public int selectedPosition = 0;
    //1：课题组  2：任务组
    public int mode = 1;

    /**
     * A mode of 1 shows topic names, and any other value shows task names.
     */
    public SwitchGroupAdapter(int mode, List<SwitchGroupInfo> data) {
        super(R.layout.item_switch_group, data);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, SwitchGroupInfo item) {

        if (mode == 1) {
            helper.setText(R.id.tv_common_3, item.getSwitchTopicName());
        } else {
            helper.setText(R.id.tv_common_3, item.getTaskName());
        }
        // The selected row is the one drawn with its text disabled.
        helper.setEnabled(R.id.tv_common_3, helper.getAdapterPosition() != selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds all rows so the previously selected row becomes enabled again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

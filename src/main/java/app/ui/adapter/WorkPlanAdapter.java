/*
 * Shows work plans in a sectioned list. Header rows show a title from the item's getUrl, and plan
 * rows show title, owner, status and a record icon. At most one plan row is selected through
 * selectedPosition. The selected row hides its status text and shows the record and select icons
 * instead. toggleSelection, clearSelection and resetSelection keep that field and the redrawn rows
 * in step.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import app.adapter.model.WorkPlanItem;
import com.gartaro.entity.gson.WorkPlanInfo;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 工作规划adapter
 */
public class WorkPlanAdapter extends BaseSectionQuickAdapter<WorkPlanItem, BaseViewHolder> {
    /**
     * -1 means no row is selected. Any other value is an adapter position, which counts headers
     * too.
     */
    public int selectedPosition = -1;

    public WorkPlanAdapter(List<WorkPlanItem> data) {
        // Headers use item_work_plan and plan rows item_section_work, which holds the rows'
        // controls; setNormalLayout sets the row layout again.
        super(R.layout.item_work_plan,R.layout.item_section_work, data);
        setNormalLayout(R.layout.item_section_work);
    }

    @Override
    public void convert(BaseViewHolder helper, WorkPlanItem item) {
        WorkPlanInfo plan = item.getWorkPlan();
        helper.setText(R.id.tv_work_plan, plan.getTitle());
        // isSelf 2 marks a plan shared by another user, labelled with that user's name. Any other
        // value is labelled as my work with the self icon.
        if(plan.getIsSelf() != 2){
            helper.setText(R.id.tv_share_info, "我的工作");
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_self_dark);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_share_info);
            helper.setText(R.id.tv_share_info, plan.getUserNm()+"共享");
        }
        if(plan.getCompleteFlag() == 2){
            helper.setText(R.id.tv_status, "已完成");
            helper.setTextColorRes(R.id.tv_status, R.color.text_color_blue);
        } else {
            helper.setText(R.id.tv_status, "登记");
            helper.setTextColorRes(R.id.tv_status, R.color.text_color);
        }
        // 0 shows the unrecorded icon, and any other value shows the recorded one.
        if(plan.getRecordStr() == 0){
            helper.setImageResource(R.id.iv_record,R.drawable.icon_unrecord);
        } else {
            helper.setImageResource(R.id.iv_record,R.drawable.icon_record);
        }
        if(helper.getAdapterPosition() == selectedPosition){
            helper.setGone(R.id.tv_status,true);
            helper.setGone(R.id.iv_record,false);
            helper.setGone(R.id.iv_select,false);
        } else {
            helper.setGone(R.id.tv_status,false);
            helper.setGone(R.id.iv_record,true);
            helper.setGone(R.id.iv_select,true);
        }
    }

    /**
     * Clears the selection and redraws only the row that held it.
     */
    public void resetSelection(){
        int h = selectedPosition;
        if(h != -1){
            selectedPosition = -1;
        }
        notifyItemChanged(h);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, WorkPlanItem item) {
        helper.setText(R.id.tv_title,item.getUrl());

    }

    public void clearSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Tapping the selected position again clears it. A switch from 2 to 5 redraws rows 2 and 5,
     * and a first selection redraws only the new row.
     */
    public void toggleSelection(int position){
        int h = selectedPosition;
        if(selectedPosition == position){
            selectedPosition = -1;
            notifyItemChanged(h);
        } else {
            selectedPosition = position;
            if(-1 != h){
                notifyItemChanged(h);
            }
            notifyItemChanged(selectedPosition);
        }
    }
}

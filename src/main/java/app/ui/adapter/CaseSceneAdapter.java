/*
 * Renders CaseSceneInfo records as a vertical timeline. Each row shows a date and unit name, a
 * status label coloured by client progress, an optional progress button whose label depends on
 * that progress, a new-message dot, and timeline connectors chosen by row position. Progress value
 * 1 drives most of the branches: it sets the edit label, the dot and the rule for the button.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.gartaro.entity.gson.CaseSceneInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

/**
 * 设计会审列表
 */
//项目现场层级
public class CaseSceneAdapter extends BaseQuickAdapter<CaseSceneInfo, BaseViewHolder> implements LoadMoreModule {

    public CaseSceneAdapter(List<CaseSceneInfo> data) {
        super(R.layout.item_case_scene, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CaseSceneInfo item) {
        // The date is the first 10 characters of the updated time. If that is empty or shorter
        // than 10, the created time is used instead. If neither qualifies, the row shows only two
        // spaces and the unit name.
        String updated_time = item.getUpdated_time();
        String created_time = item.getCreated_time();
        String time = "";
        if (!TextUtils.isEmpty(updated_time) && updated_time.length() >= 10) {
            updated_time = updated_time.substring(0, 10);
            time = updated_time;
        } else if (!TextUtils.isEmpty(created_time) && created_time.length() >= 10) {
            created_time = created_time.substring(0, 10);
            time = created_time;
        }
        helper.setText(R.id.tv_common_2, time + "  " + item.getUnit_name());
        //修改/重新选择
        if (item.getClient_statu_progress() == 1) {
            // Progress 1 gets the "编辑" label; every other value gets "详情".
            helper.setText(R.id.tv_edit, "编辑");
        } else {
            helper.setText(R.id.tv_edit, "详情");
        }
        //审核
        if (item.getClient_statu_progress() == 0) {
            // Progress 0 always hides the progress button.
            helper.setGone(R.id.tv_progress, true);
        } else if (item.getClient_statu_progress() == 1) { //创建
            // At progress 1 the button is shown only when statu is non-zero, and its label is
            // "驳回原因". Progress values above 1 always show it.
            if (item.getStatu() == 0) {
                helper.setGone(R.id.tv_progress, true);
            } else {
                helper.setGone(R.id.tv_progress, false);
            }
        } else {
            helper.setGone(R.id.tv_progress, false);
        }
        //状态
        helper.setText(R.id.tv_status, item.getStatu_progress_name());
        //新消息
        if (item.getClient_statu_progress() == 1 && item.getRead_count() != 0) {
            // The dot is shown only for progress 1 rows that have unread messages (read count not
            // 0).
            helper.setGone(R.id.view_case_scene_1, false);
        } else {
            helper.setGone(R.id.view_case_scene_1, true);
        }
        //状态颜色
        switch (item.getClient_statu_progress()) {
            // Progress values outside 0–4 match no case. They set neither a colour nor a button
            // label, so the row keeps whatever the view last held.
            case 0:
                helper.setTextColorRes(R.id.tv_status, R.color.scene_state_0);
                break;
            case 1:
                helper.setTextColorRes(R.id.tv_status, R.color.scene_state_1);
                helper.setText(R.id.tv_progress, "驳回原因");
                break;
            case 2:
                helper.setTextColorRes(R.id.tv_status, R.color.scene_state_2);
                helper.setText(R.id.tv_progress, "设计稿");
                break;
            case 3:
                helper.setTextColorRes(R.id.tv_status, R.color.scene_state_3);
                helper.setText(R.id.tv_progress, "中止原因");
                break;
            case 4:
                helper.setTextColorRes(R.id.tv_status, R.color.scene_state_4);
                helper.setText(R.id.tv_progress, "设计稿");
                break;
        }
        //时间轴
        if (helper.getAdapterPosition() == 0) {
            //第一个
            helper.setGone(R.id.line1, false);
            // The first row shows line1 and hides v_right. A single-row list takes this branch
            // too, because its only row is also position 0.
            helper.setGone(R.id.v_right, true);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {  //最后一个
            // The last row, when it is not also the first, hides line1 and shows v_right.
            helper.setGone(R.id.line1, true);
            helper.setGone(R.id.v_right, false);
        } else {  //中间布局
            // Middle rows hide both connectors.
            helper.setGone(R.id.line1, true);
            helper.setGone(R.id.v_right, true);
        }

    }
}

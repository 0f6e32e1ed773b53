/*
 * Binds work entries to item_wall_work rows showing order, title, content, work type, status,
 * owner, time and reminder flag. An expandable section lists each month with its completion state.
 * Expansion follows the item's own isExpand flag, so flipping the flag and rebinding the row shows
 * or hides the month list.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.PlanMonthInfo;
import com.gartaro.entity.gson.WorkInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 工作规划adapter
 */
public class WorkInfoAdapter extends BaseQuickAdapter<WorkInfo, BaseViewHolder> {

    public WorkInfoAdapter(List<WorkInfo> data) {
        super(R.layout.item_wall_work, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final WorkInfo item) {
        // Numbering is the layout position plus one, so the first row reads 1.
        helper.setText(R.id.tv_order, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_work_content, item.getWorkContent());
        helper.setText(R.id.tv_user_type, item.getWorkTypeNm());
        // Only completeFlag 2 gives the blue completed label. Any other value, such as 0 or 1,
        // gives the red not-completed label.
        if (item.getCompleteFlag() == 2) {
            helper.setText(R.id.tv_status, "已完成");
            helper.setTextColorRes(R.id.tv_status, R.color.text_color_blue);
        } else {
            helper.setText(R.id.tv_status, "未完成");
            helper.setTextColorRes(R.id.tv_status, R.color.text_color_red);
        }
        helper.setText(R.id.tv_share_info, item.getUserNm());//userNm
        helper.setText(R.id.tv_plan_time, item.getCreateTime());
        // The edit and delete buttons are hidden when isSelf is 2 and shown for any other value.
        helper.setGone(R.id.tv_work_modify, item.getIsSelf() == 2);
        helper.setGone(R.id.tv_work_delete, item.getIsSelf() == 2);
        if (item.getRemindFlag() == 0) {
            helper.setText(R.id.tv_wechat_remind, "否");
        } else {
            helper.setText(R.id.tv_wechat_remind, "是");
        }
        // A row marked expanded but with null month infos is drawn collapsed.
        if (item.isExpand() && item.getMonthInfos() != null) {
            helper.setGone(R.id.ll_work_date, false);
            helper.setGone(R.id.tv_work_date, false);
            List<PlanMonthInfo> list = item.getMonthInfos();
            StringBuilder sb = new StringBuilder();
            for (PlanMonthInfo info : list) {
                sb.append(info.getMonth()).append("月");
                sb.append("（");
                if (info.getCompleteFlag() == 2) {
                    sb.append("已完成");
                } else {
                    sb.append("未完成");
                }
                sb.append("）");
                // Every month ends in a tab. Month 3 done and month 4 open give 3月（已完成）, a tab,
                // then 4月（未完成）, and the last tab is cut off below.
                sb.append("\t");
            }
            String result = sb.toString();
            // An empty month list leaves an empty string, which is shown as is, because cutting
            // one character from it would throw.
            helper.setText(R.id.tv_work_date, result.isEmpty() ? result : result.substring(0, result.length() - 1));//。展开后的新的内容
            helper.setImageResource(R.id.iv_arrow, R.drawable.icon_arrow_down);
        } else {
            helper.setGone(R.id.ll_work_date, true);
            helper.setGone(R.id.tv_work_date, true);
            helper.setImageResource(R.id.iv_arrow, R.drawable.icon_arrow_right_work);
        }
    }

}

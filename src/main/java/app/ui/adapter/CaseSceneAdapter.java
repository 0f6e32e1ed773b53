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
        super(2131493148, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CaseSceneInfo item) {
        // Shows only the date part of the timestamp, the first 10 characters, for example
        // "2023-05-01 10:00" becomes "2023-05-01". The updated time wins over the created time,
        // and if neither has 10 characters the date is left blank.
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
        helper.setText(2131297614, time + "  " + item.getUnit_name());
        //修改/重新选择
        if (item.getClient_statu_progress() == 1) {
            helper.setText(2131297607, "编辑");
        } else {
            helper.setText(2131297607, "详情");
        }
        //审核
        if (item.getClient_statu_progress() == 0) {
            helper.setGone(2131297608, true);
        } else if (item.getClient_statu_progress() == 1) { //创建
            if (item.getStatu() == 0) {
                helper.setGone(2131297608, true);
            } else {
                helper.setGone(2131297608, false);
            }
        } else {
            helper.setGone(2131297608, false);
        }
        //状态
        helper.setText(2131297678, item.getStatu_progress_name());
        //新消息
        if (item.getClient_statu_progress() == 1 && item.getRead_count() != 0) {
            helper.setGone(2131297779, false);
        } else {
            helper.setGone(2131297779, true);
        }
        //状态颜色
        switch (item.getClient_statu_progress()) {
            case 0:
                helper.setTextColorRes(2131297678, 2131099990);
                break;
            case 1:
                helper.setTextColorRes(2131297678, 2131099991);
                helper.setText(2131297608, "驳回原因");
                break;
            case 2:
                helper.setTextColorRes(2131297678, 2131099992);
                helper.setText(2131297608, "设计稿");
                break;
            case 3:
                helper.setTextColorRes(2131297678, 2131099988);
                helper.setText(2131297608, "中止原因");
                break;
            case 4:
                helper.setTextColorRes(2131297678, 2131099989);
                helper.setText(2131297608, "设计稿");
                break;
        }
        //时间轴
        if (helper.getAdapterPosition() == 0) {
            //第一个
            helper.setGone(R.id.line1, false);
            helper.setGone(2131296938, true);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {  //最后一个
            helper.setGone(R.id.line1, true);
            helper.setGone(2131296938, false);
        } else {  //中间布局
            helper.setGone(R.id.line1, true);
            helper.setGone(2131296938, true);
        }

    }
}

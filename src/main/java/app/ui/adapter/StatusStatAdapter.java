/*
 * Fills one row per organisation with its people count and, for the five status fields status0 to
 * status4, each count followed by its share of that people count. A zero people count writes
 * "0(0%)" in all five columns, which avoids a division by zero.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.StatisticsInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/*
    人员状态统计适配器
 */
public class StatusStatAdapter extends BaseQuickAdapter<StatisticsInfo,BaseViewHolder> {
    public DecimalFormat percentFormat;

    public StatusStatAdapter(List<StatisticsInfo> list){
        super(R.layout.item_officer_stat,list);
        // The pattern keeps one decimal place and groups thousands, so 37.5 prints as "37.5" and
        // 20 as "20.0".
        percentFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsInfo officer) {
        baseViewHolder.setText(R.id.tv_number,""+(baseViewHolder.getAdapterPosition()+1));
        baseViewHolder.setText(R.id.tv_place_name,officer.getDemoOrgNm());
        int peopleNum =officer.getPeopleNum();
        baseViewHolder.setText(R.id.tv_3,""+peopleNum);


        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_4,"0(0%)");
        }else {
            // The status count is multiplied by 100 as an int before the float division. With
            // status0 at 3 and peopleNum at 8, the share is 300/8 = 37.5, shown as "3(37.5%)".
            float normalCountPercent =Float.valueOf(officer.getStatus0()*100)/Float.valueOf(peopleNum);
            String normalCountDesc = ""+officer.getStatus0()+"("+percentFormat.format(normalCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_4,normalCountDesc);
        }


        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_5,"0(0%)");
        }else {
            // The remaining statuses repeat this in order, from status1 in tv_5 through status4 in
            // tv_8, so the layout's columns must follow that order.
            float tracingCountPercent =Float.valueOf(officer.getStatus1()*100)/Float.valueOf(peopleNum);
            String tracingCountDesc = ""+officer.getStatus1()+"("+percentFormat.format(tracingCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_5,tracingCountDesc);
        }

        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_6,"0(0%)");
        }else {
            float laborCountPercent =Float.valueOf(officer.getStatus2()*100)/Float.valueOf(peopleNum);
            String laborCountDesc = ""+officer.getStatus2()+"("+percentFormat.format(laborCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_6,laborCountDesc);
        }
        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_7,"0(0%)");
        }else {
            float schoolCountPercent =Float.valueOf(officer.getStatus3()*100)/Float.valueOf(peopleNum);
            String schoolCountDesc = ""+officer.getStatus3()+"("+percentFormat.format(schoolCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_7,schoolCountDesc);
        }

        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_8,"0(0%)");
        }else {
            float trainCountPercent =Float.valueOf(officer.getStatus4()*100)/Float.valueOf(peopleNum);
            String trainCountDesc = ""+officer.getStatus4()+"("+percentFormat.format(trainCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_8,trainCountDesc);
        }
    }

}

/*
 * Fills one staff statistics row per organisation. Each row holds a row number, the organisation
 * name, the people and staff counts, the people-to-staff ratio, counts with shares for three
 * groups, a party-job share and two time fields. Every share is formatted with percentFormat to
 * one decimal place, and each division is guarded so a zero denominator prints a fixed zero text
 * instead.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.StatisticsInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/*
   人员情况统计
 */
public class StaffStatAdapter extends BaseQuickAdapter<StatisticsInfo,BaseViewHolder> {
    public DecimalFormat percentFormat;

    public StaffStatAdapter(List<StatisticsInfo> list){
        super(R.layout.item_staff_stat,list);
        percentFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsInfo statisticsInfo) {
        baseViewHolder.setText(R.id.tv_number,""+(baseViewHolder.getAdapterPosition()+1));
        baseViewHolder.setText(R.id.tv_place_name,statisticsInfo.getDemoOrgNm());

        int peopleNum = statisticsInfo.getPeopleNum();
        Integer staffNum = statisticsInfo.getStaffNum();
        baseViewHolder.setText(R.id.tv_3,""+peopleNum);
        baseViewHolder.setText(R.id.tv_4,""+staffNum);

        // The ratio is peopleNum over staffNum, so 40 people and 50 staff give 4000/50 = 80.0 and
        // the cell shows "80.0%". A zero on either side shows "0%".
        if(peopleNum==0||staffNum==0){
            baseViewHolder.setText(R.id.tv_5,"0%");
        }else {
            String percent =percentFormat.format(Float.valueOf(peopleNum*100)/ Float.valueOf(staffNum));
            baseViewHolder.setText(R.id.tv_5,percent+"%");
        }

        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_6,"0(0%)");
        }else {
            // The man, woman and nation shares all divide by peopleNum, so a count of 12 out of 40
            // shows "12(30.0%)".
            float mancountPercent =Float.valueOf(statisticsInfo.getManNum()*100)/ Float.valueOf(peopleNum);
            String manCountDesc = ""+statisticsInfo.getManNum()+"("+percentFormat.format(mancountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_6,manCountDesc);//男性人数
        }

        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_7,"0(0%)");
        }else {
            float womanCountPercent =Float.valueOf(statisticsInfo.getWomanNum()*100)/ Float.valueOf(peopleNum);
            String womanCountDesc = ""+statisticsInfo.getWomanNum()+"("+percentFormat.format(womanCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_7,womanCountDesc);//女性人数
        }

        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_8,"0(0%)");
        }else {
            float minortyCountPercent = Float.valueOf(statisticsInfo.getNationNum()*100)/ Float.valueOf(peopleNum);
            String minourtyCountDesc  = ""+statisticsInfo.getNationNum()+"("+percentFormat.format(minortyCountPercent)+"%)";
            baseViewHolder.setText(R.id.tv_8,minourtyCountDesc);//少数民族人数
        }
        if(peopleNum==0){
            baseViewHolder.setText(R.id.tv_9,"0%");
        }else {
            // Unlike the group columns, this one shows only the percentage, without the count in
            // front.
            float partyMemberPercent = Float.valueOf(statisticsInfo.getPartyJobNum()*100)/ Float.valueOf(peopleNum);
            String partyMemberDesc = percentFormat.format(partyMemberPercent)+"%";
            baseViewHolder.setText(R.id.tv_9,partyMemberDesc);//党员占比
        }
        String createTime = statisticsInfo.getCreateTime();
        // A time value of "0" is shown as an empty cell, and any other string is displayed as
        // received.
        if(createTime.equals("0")){
            baseViewHolder.setText(R.id.tv_10,"");
        }else {
            baseViewHolder.setText(R.id.tv_10,createTime);//创建时间
        }

        String changeTime = statisticsInfo.getChangeTime();
        if(changeTime.equals("0")){
            baseViewHolder.setText(R.id.tv_11,"");
        }else {
            baseViewHolder.setText(R.id.tv_11,changeTime);//变动时间
        }

    }
}

/*
 * Builds one statistics row per organisation for an education breakdown: a row number, the
 * organisation name, a total, and for each of seven levels its count with its share of the total
 * in brackets. Percentages come from the shared percentFormat. A zero total switches every level
 * column to a fixed "0(0%)" text.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.StatisticsInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class EducationStatAdapter extends BaseQuickAdapter<StatisticsInfo,BaseViewHolder> {

    public DecimalFormat percentFormat;

    public EducationStatAdapter(List<StatisticsInfo> list){
        super(R.layout.item_edu_stat,list);
        // The pattern prints one decimal place with grouping separators. For example, 33.333
        // formats as "33.3" and 1234.5 as "1,234.5".
        percentFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsInfo statisticsInfo) {

        baseViewHolder.setText(R.id.tv_number,""+(baseViewHolder.getAdapterPosition()+1));
        baseViewHolder.setText(R.id.tv_place_name,statisticsInfo.getDemoOrgNm());

        int yanjiusheng = statisticsInfo.getYanjiusheng();
        // Only positive counts are added to the total, so zero or negative values from the item
        // leave it unchanged.
        int total = 0;
        if(yanjiusheng>0){
            total += yanjiusheng;
        }
        int benke = statisticsInfo.getBenke();
        if(benke>0){
            total += benke;
        }
        int dazhuan = statisticsInfo.getDazhuan();
        if(dazhuan>0){
            total += dazhuan;
        }
        int zhongzhuan = statisticsInfo.getZhongzhuan();
        if(zhongzhuan>0){
            total += zhongzhuan;
        }
        int gaozhong = statisticsInfo.getGaozhong();
        if(gaozhong>0){
            total += gaozhong;
        }
        int zhongji = statisticsInfo.getZhongji();
        if(zhongji>0){
            total += zhongji;
        }
        int chuzhong = statisticsInfo.getChuzhong();
        if(chuzhong>0){
            total += chuzhong;
        }
        baseViewHolder.setText(R.id.tv_3,""+total);
        // With nothing counted, every share is written as "0(0%)" directly, which avoids dividing
        // by zero and getting NaN or infinite percentages.
        if(total==0)
        {
            baseViewHolder.setText(R.id.tv_4,"0(0%)");//研究生
            baseViewHolder.setText(R.id.tv_5,"0(0%)");//本科
            baseViewHolder.setText(R.id.tv_6,"0(0%)");//大专
            baseViewHolder.setText(R.id.tv_7,"0(0%)");//中专

            baseViewHolder.setText(R.id.tv_8,"0(0%)");//高中
            baseViewHolder.setText(R.id.tv_9,"0(0%)");//中技
            baseViewHolder.setText(R.id.tv_10,"0(0%)");//初中
        }else {
            // The count is multiplied by 100 as an int before the float division. With yanjiusheng
            // 2 and a total of 10, the share is 200/10 = 20.0 and the cell reads "2(20.0%)".
            float yjsPercent =Float.valueOf(yanjiusheng*100)/ Float.valueOf(total);
            String yjsDesc = ""+yanjiusheng+"("+percentFormat.format(yjsPercent)+"%)";
            baseViewHolder.setText(R.id.tv_4,yjsDesc);//研究生占比

            // Each remaining level follows the same pattern in tv_5 through tv_10. When all counts
            // are non-negative, the seven shares add up to about 100, differing only by rounding.
            float bkPercent =Float.valueOf(benke*100)/ Float.valueOf(total);
            String bkDesc = ""+benke+"("+percentFormat.format(bkPercent)+"%)";
            baseViewHolder.setText(R.id.tv_5,bkDesc);//本科占比

            float dazhuanPercent =Float.valueOf(dazhuan*100)/ Float.valueOf(total);
            String dazhuanDesc = ""+dazhuan+"("+ percentFormat.format(dazhuanPercent)+"%)";
            baseViewHolder.setText(R.id.tv_6,dazhuanDesc);//大专占比

            float zhongzhuanPercent =Float.valueOf(zhongzhuan*100)/ Float.valueOf(total);
            String zhongzhuanDesc = ""+zhongzhuan+"("+percentFormat.format(zhongzhuanPercent)+"%)";
            baseViewHolder.setText(R.id.tv_7,zhongzhuanDesc);//中专占比

            float gaozhongPercent =Float.valueOf(gaozhong*100)/Float.valueOf(total);
            String gaozhongDesc = ""+gaozhong+"("+percentFormat.format(gaozhongPercent)+"%)";
            baseViewHolder.setText(R.id.tv_8,gaozhongDesc);//高中占比

            float zhongjiPercent =Float.valueOf(zhongji*100)/ Float.valueOf(total);
            String zhongjiDesc = ""+zhongji+"("+percentFormat.format(zhongjiPercent)+"%)";
            baseViewHolder.setText(R.id.tv_9,zhongjiDesc);//中技

            float chuzhongPercent =Float.valueOf(chuzhong*100)/Float.valueOf(total);
            String chuzhongDesc = ""+chuzhong+"("+percentFormat.format(chuzhongPercent)+"%)";
            baseViewHolder.setText(R.id.tv_10,chuzhongDesc);//初中
        }

    }
}

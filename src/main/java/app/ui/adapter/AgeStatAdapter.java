/*
 * Builds one statistics row per organisation for an age breakdown: a 1-based row number, the
 * organisation name, the sum of eleven age buckets, and each bucket's own count. The adapter keeps
 * no state of its own, so every value comes from the StatisticsInfo item passed to convert.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.StatisticsInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AgeStatAdapter extends BaseQuickAdapter<StatisticsInfo,BaseViewHolder> {
    public AgeStatAdapter(List<StatisticsInfo> list){
        super(R.layout.item_age_stat,list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsInfo statisticsInfo) {
        // Adapter position plus one gives 1-based numbering, so the first row shows "1".
        baseViewHolder.setText(R.id.tv_number,""+(baseViewHolder.getAdapterPosition()+1));
        baseViewHolder.setText(R.id.tv_place_name,statisticsInfo.getDemoOrgNm());
        int age25 = statisticsInfo.getAge25();
        int age30 = statisticsInfo.getAge30();
        int age35 = statisticsInfo.getAge35();
        int age40 = statisticsInfo.getAge40();
        int age45 = statisticsInfo.getAge45();
        int age50 = statisticsInfo.getAge50();
        int age55 = statisticsInfo.getAge55();
        int age60 = statisticsInfo.getAge60();
        int age65 = statisticsInfo.getAge65();
        int age70 = statisticsInfo.getAge70();
        int age71 = statisticsInfo.getAge71();
        // The total is the plain sum of all eleven buckets. For example, buckets of 2, 5 and 3
        // with the rest zero give 10 in tv_3.
        int total = age25+age30+age35+age40+age45+age50+age55+age60+age65+age70+age71;
        baseViewHolder.setText(R.id.tv_3,""+total);
        // The buckets fill tv_4 through tv_14 in ascending order, so the layout's column order
        // must match this sequence.
        baseViewHolder.setText(R.id.tv_4,""+age25);
        baseViewHolder.setText(R.id.tv_5,""+age30);
        baseViewHolder.setText(R.id.tv_6,""+age35);
        baseViewHolder.setText(R.id.tv_7,""+age40);
        baseViewHolder.setText(R.id.tv_8,""+age45);
        baseViewHolder.setText(R.id.tv_9,""+age50);
        baseViewHolder.setText(R.id.tv_10,""+age55);
        baseViewHolder.setText(R.id.tv_11,""+age60);
        baseViewHolder.setText(R.id.tv_12,""+age65);
        baseViewHolder.setText(R.id.tv_13,""+age70);
        baseViewHolder.setText(R.id.tv_14,""+age71);

    }

}

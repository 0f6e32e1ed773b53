/*
 * Shows matters in rows of up to three cards; each row item is a list of MatterInfo that supplies
 * a title and optional details per card. Each card has three candidate sequence-number labels, and
 * style chooses which one shows. A card and its number are visible only when the row has an entry
 * for that card.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.text.TextUtils;

import com.gartaro.entity.gson.MatterInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

public class MatterThreeAdapter extends AbstractItemAdapter<List<MatterInfo>, BaseViewHolder> {
    /**
     * Only 1, 2 and 3 show a number; any other value leaves every number of a present card hidden.
     */
    public int style;  //取值1、2、3,决定显示哪一组序号
    public MatterThreeAdapter(int style,List<List<MatterInfo>> list){
        super(R.layout.item_matter_three, list);
        this.style = style;
    }

    @Override
    public void convert(BaseViewHolder holder, List<MatterInfo> matterInfos) {
        int pos = holder.getAdapterPosition();
        // Numbers run on from the adapter position in steps of three: row 4 shows 13, 14 and 15.
        // Each card's three labels all get the same number.
        holder.setText(R.id.tv_matter_five_1,pos*3+1+"");
        holder.setText(R.id.tv_matter_five_2,pos*3+2+"");
        holder.setText(R.id.tv_matter_five_3,pos*3+3+"");
        holder.setText(R.id.tv_matter_five_6,pos*3+1+"");
        holder.setText(R.id.tv_matter_five_7,pos*3+2+"");
        holder.setText(R.id.tv_matter_five_8,pos*3+3+"");
        holder.setText(R.id.tv_matter_five_11,pos*3+1+"");
        holder.setText(R.id.tv_matter_five_12,pos*3+2+"");
        holder.setText(R.id.tv_matter_five_13,pos*3+3+"");
        if (matterInfos.size()>0) {
            holder.setText(R.id.tv_1,matterInfos.get(0).getTitle());
            String details = matterInfos.get(0).getDetails();
            holder.setText(R.id.tv_11,details);
            // Details are removed from the layout when null or empty, so a title-only card
            // collapses to its title.
            holder.setGone(R.id.tv_11, TextUtils.isEmpty(details));
            holder.setVisible(R.id.view_matter_three_1,true);  //使卡片可见
            // Exactly one of the three labels matches style, so each present card shows a single
            // number.
            holder.setVisible(R.id.tv_matter_five_1,style == 1);
            holder.setVisible(R.id.tv_matter_five_6,style == 2);
            holder.setVisible(R.id.tv_matter_five_11,style == 3);
        }
        else {
            // A missing entry makes the card invisible rather than gone, so the remaining cards
            // keep their columns.
            holder.setVisible(R.id.view_matter_three_1,false);
            holder.setVisible(R.id.tv_matter_five_1,false);
            holder.setVisible(R.id.tv_matter_five_6,false);
            holder.setVisible(R.id.tv_matter_five_11,false);
        }
        if (matterInfos.size()>1) {
            holder.setText(R.id.tv_2,matterInfos.get(1).getTitle());
            String details = matterInfos.get(1).getDetails();
            holder.setText(R.id.tv_12,details);
            holder.setGone(R.id.tv_12, TextUtils.isEmpty(details));
            holder.setVisible(R.id.view_matter_three_2,true);  //使卡片可见
            holder.setVisible(R.id.tv_matter_five_2,style == 1);
            holder.setVisible(R.id.tv_matter_five_7,style == 2);
            holder.setVisible(R.id.tv_matter_five_12,style == 3);
        }
        else {
            holder.setVisible(R.id.view_matter_three_2,false);
            holder.setVisible(R.id.tv_matter_five_2,false);
            holder.setVisible(R.id.tv_matter_five_7,false);
            holder.setVisible(R.id.tv_matter_five_12,false);
        }
        if (matterInfos.size()>2) {
            holder.setText(R.id.tv_3,matterInfos.get(2).getTitle());
            String details = matterInfos.get(2).getDetails();
            holder.setText(R.id.tv_13,details);
            holder.setGone(R.id.tv_13, TextUtils.isEmpty(details));
            holder.setVisible(R.id.view_matter_three_3,true);  //使卡片可见
            holder.setVisible(R.id.tv_matter_five_3,style == 1);
            holder.setVisible(R.id.tv_matter_five_8,style == 2);
            holder.setVisible(R.id.tv_matter_five_13,style == 3);
        }
        else{
            holder.setVisible(R.id.view_matter_three_3,false);
            holder.setVisible(R.id.tv_matter_five_3,false);
            holder.setVisible(R.id.tv_matter_five_8,false);
            holder.setVisible(R.id.tv_matter_five_13,false);
        }
    }
}

/*
 * Shows matters in rows of up to five cards; each row item is a list of MatterListInfo whose
 * titles fill the cards in order. Every row carries three sets of five sequence-number labels, and
 * layoutType picks which set is visible, giving running numbers across rows. Label text and
 * visibility are fully reset on each bind, so recycled holders carry no state from an earlier row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MatterListInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

public class MatterFiveAdapter extends AbstractItemAdapter<List<MatterListInfo>, BaseViewHolder> {
    /**
     * Any value other than 1 or 2 selects the third set.
     */
    public int layoutType;  //取值1、2、3,决定显示哪一组序号
    public MatterFiveAdapter(int layoutType,List<List<MatterListInfo>> list){
        super(R.layout.item_matter_five, list);
        this.layoutType = layoutType;
    }

    @Override
    public void convert(BaseViewHolder holder, List<MatterListInfo> matterInfos) {
        int pos = holder.getAdapterPosition();
        // Numbers continue across rows from the adapter position: row 0 shows 1 to 5 and row 2
        // shows 11 to 15. All three sets receive the same five numbers.
        holder.setText(R.id.tv_matter_five_1,pos*5+1+"");
        holder.setText(R.id.tv_matter_five_2,pos*5+2+"");
        holder.setText(R.id.tv_matter_five_3,pos*5+3+"");
        holder.setText(R.id.tv_matter_five_4,pos*5+4+"");
        holder.setText(R.id.tv_matter_five_5,pos*5+5+"");

        holder.setText(R.id.tv_matter_five_6,pos*5+1+"");
        holder.setText(R.id.tv_matter_five_7,pos*5+2+"");
        holder.setText(R.id.tv_matter_five_8,pos*5+3+"");
        holder.setText(R.id.tv_matter_five_9,pos*5+4+"");
        holder.setText(R.id.tv_matter_five_10,pos*5+5+"");

        holder.setText(R.id.tv_matter_five_11,pos*5+1+"");
        holder.setText(R.id.tv_matter_five_12,pos*5+2+"");
        holder.setText(R.id.tv_matter_five_13,pos*5+3+"");
        holder.setText(R.id.tv_matter_five_14,pos*5+4+"");
        holder.setText(R.id.tv_matter_five_15,pos*5+5+"");

        // All fifteen labels are hidden first, so only the set chosen below shows.
        // setVisible(false) makes a view invisible rather than gone, so hidden labels still take
        // their space and the cards stay aligned.
        holder.setVisible(R.id.tv_matter_five_1,false);
        holder.setVisible(R.id.tv_matter_five_2,false);
        holder.setVisible(R.id.tv_matter_five_3,false);
        holder.setVisible(R.id.tv_matter_five_4,false);
        holder.setVisible(R.id.tv_matter_five_5,false);

        holder.setVisible(R.id.tv_matter_five_6,false);
        holder.setVisible(R.id.tv_matter_five_7,false);
        holder.setVisible(R.id.tv_matter_five_8,false);
        holder.setVisible(R.id.tv_matter_five_9,false);
        holder.setVisible(R.id.tv_matter_five_10,false);

        holder.setVisible(R.id.tv_matter_five_11,false);
        holder.setVisible(R.id.tv_matter_five_12,false);
        holder.setVisible(R.id.tv_matter_five_13,false);
        holder.setVisible(R.id.tv_matter_five_14,false);
        holder.setVisible(R.id.tv_matter_five_15,false);

        // Exactly one block of five labels is made visible, chosen by layoutType.
        if (layoutType == 1) {
            holder.setVisible(R.id.tv_matter_five_1,true);
            holder.setVisible(R.id.tv_matter_five_2,true);
            holder.setVisible(R.id.tv_matter_five_3,true);
            holder.setVisible(R.id.tv_matter_five_4,true);
            holder.setVisible(R.id.tv_matter_five_5,true);
        }
        else if (layoutType == 2){
            holder.setVisible(R.id.tv_matter_five_6,true);
            holder.setVisible(R.id.tv_matter_five_7,true);
            holder.setVisible(R.id.tv_matter_five_8,true);
            holder.setVisible(R.id.tv_matter_five_9,true);
            holder.setVisible(R.id.tv_matter_five_10,true);
        }
        else {
            holder.setVisible(R.id.tv_matter_five_11,true);
            holder.setVisible(R.id.tv_matter_five_12,true);
            holder.setVisible(R.id.tv_matter_five_13,true);
            holder.setVisible(R.id.tv_matter_five_14,true);
            holder.setVisible(R.id.tv_matter_five_15,true);
        }
        // Card k is shown only when the list holds more than k entries, and entries after the
        // fifth are never displayed. Missing cards are made invisible, not gone, so a short row
        // keeps its column positions; a list of 3 shows cards 1 to 3 and leaves two empty slots.
        if (matterInfos.size()>0) {
            holder.setText(R.id.tv_1,matterInfos.get(0).getTitle());
            holder.setVisible(R.id.tv_1,true);
            holder.setVisible(R.id.view_matter_five_1,true);  //使卡片可见
        }
        else {
            holder.setVisible(R.id.tv_1,false);
            holder.setVisible(R.id.view_matter_five_1,false);
        }
        if (matterInfos.size()>1) {
            holder.setText(R.id.tv_2,matterInfos.get(1).getTitle());
            holder.setVisible(R.id.tv_2,true);
            holder.setVisible(R.id.tv_show,true);  //使卡片可见
        }
        else {
            holder.setVisible(R.id.tv_2,false);
            holder.setVisible(R.id.tv_show,false);
        }
        if (matterInfos.size()>2) {
            holder.setText(R.id.tv_3,matterInfos.get(2).getTitle());
            holder.setVisible(R.id.tv_3,true);
            holder.setVisible(R.id.tv_matter_five_16,true);  //使卡片可见
        }
        else {
            holder.setVisible(R.id.tv_3,false);
            holder.setVisible(R.id.tv_matter_five_16,false);
        }
        if (matterInfos.size()>3) {
            holder.setText(R.id.tv_common_6,matterInfos.get(3).getTitle());
            holder.setVisible(R.id.tv_common_6,true);
            holder.setVisible(R.id.tv_matter_five_17,true);  //使卡片可见
        }
        else {
            holder.setVisible(R.id.tv_common_6,false);
            holder.setVisible(R.id.tv_matter_five_17,false);
        }
        if (matterInfos.size()>4) {
            holder.setText(R.id.tv_common_7,matterInfos.get(4).getTitle());
            holder.setVisible(R.id.tv_common_7,true);
            holder.setVisible(R.id.tv_matter_five_18,true);  //使卡片可见
        }
        else {
            holder.setVisible(R.id.tv_common_7,false);
            holder.setVisible(R.id.tv_matter_five_18,false);
        }
    }
}

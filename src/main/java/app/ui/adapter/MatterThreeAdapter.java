package app.ui.adapter;

import android.text.TextUtils;

import com.gartaro.entity.gson.MatterInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * Each row holds up to three items; style chooses which of three number label sets is shown.
 */
public class MatterThreeAdapter extends AbstractItemAdapter<List<MatterInfo>, BaseViewHolder> {
    public int style;  //取值1、2、3,决定显示哪一组序号
    public MatterThreeAdapter(int style,List<List<MatterInfo>> list){
        super(2131493122, list);
        this.style = style;
    }

    @Override
    public void convert(BaseViewHolder holder, List<MatterInfo> matterInfos) {
        // Row 2 shows numbers 7, 8, 9: pos*3 + 1..3, so numbering assumes every earlier row is
        // full with three items.
        int pos = holder.getAdapterPosition();
        // All three label sets get text; visibility below decides which set appears.
        holder.setText(2131297590,pos*3+1+"");
        holder.setText(2131297591,pos*3+2+"");
        holder.setText(2131297592,pos*3+3+"");
        holder.setText(2131297600,pos*3+1+"");
        holder.setText(2131297601,pos*3+2+"");
        holder.setText(2131297602,pos*3+3+"");
        holder.setText(2131297595,pos*3+1+"");
        holder.setText(2131297596,pos*3+2+"");
        holder.setText(2131297597,pos*3+3+"");
        // Each slot is filled or hidden separately, so a short last row hides its unused cards and
        // their labels.
        if (matterInfos.size()>0) {
            holder.setText(2131297695,matterInfos.get(0).getTitle());
            String details = matterInfos.get(0).getDetails();
            holder.setText(2131297489,details);
            // Details line is removed from the layout when empty so the card does not keep a blank
            // gap.
            holder.setGone(2131297489, TextUtils.isEmpty(details));
            holder.setVisible(2131296876,true);  //使卡片可见
            // A style other than 1, 2 or 3 leaves all number labels hidden.
            holder.setVisible(2131297590,style == 1);
            holder.setVisible(2131297600,style == 2);
            holder.setVisible(2131297595,style == 3);
        }
        else {
            holder.setVisible(2131296876,false);
            holder.setVisible(2131297590,false);
            holder.setVisible(2131297600,false);
            holder.setVisible(2131297595,false);
        }
        if (matterInfos.size()>1) {
            holder.setText(2131297696,matterInfos.get(1).getTitle());
            String details = matterInfos.get(1).getDetails();
            holder.setText(2131297490,details);
            holder.setGone(2131297490, TextUtils.isEmpty(details));
            holder.setVisible(2131296877,true);  //使卡片可见
            holder.setVisible(2131297591,style == 1);
            holder.setVisible(2131297601,style == 2);
            holder.setVisible(2131297596,style == 3);
        }
        else {
            holder.setVisible(2131296877,false);
            holder.setVisible(2131297591,false);
            holder.setVisible(2131297601,false);
            holder.setVisible(2131297596,false);
        }
        if (matterInfos.size()>2) {
            holder.setText(2131297697,matterInfos.get(2).getTitle());
            String details = matterInfos.get(2).getDetails();
            holder.setText(2131297491,details);
            holder.setGone(2131297491, TextUtils.isEmpty(details));
            holder.setVisible(2131296878,true);  //使卡片可见
            holder.setVisible(2131297592,style == 1);
            holder.setVisible(2131297602,style == 2);
            holder.setVisible(2131297597,style == 3);
        }
        else{
            holder.setVisible(2131296878,false);
            holder.setVisible(2131297592,false);
            holder.setVisible(2131297602,false);
            holder.setVisible(2131297597,false);
        }
    }
}

package app.ui.adapter;

import com.gartaro.entity.gson.MatterListInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * Each row holds up to five titles; layoutType chooses which of three number label sets is shown.
 */
public class MatterFiveAdapter extends AbstractItemAdapter<List<MatterListInfo>, BaseViewHolder> {
    public int layoutType;  //取值1、2、3,决定显示哪一组序号
    public MatterFiveAdapter(int layoutType,List<List<MatterListInfo>> list){
        super(2131493123, list);
        this.layoutType = layoutType;
    }

    @Override
    public void convert(BaseViewHolder holder, List<MatterListInfo> matterInfos) {
        // Row 1 shows numbers 6 to 10: pos*5 + 1..5, assuming every earlier row has five items.
        int pos = holder.getAdapterPosition();
        holder.setText(2131297590,pos*5+1+"");
        holder.setText(2131297591,pos*5+2+"");
        holder.setText(2131297592,pos*5+3+"");
        holder.setText(2131297593,pos*5+4+"");
        holder.setText(2131297594,pos*5+5+"");

        holder.setText(2131297600,pos*5+1+"");
        holder.setText(2131297601,pos*5+2+"");
        holder.setText(2131297602,pos*5+3+"");
        holder.setText(2131297603,pos*5+4+"");
        holder.setText(2131297604,pos*5+5+"");

        holder.setText(2131297595,pos*5+1+"");
        holder.setText(2131297596,pos*5+2+"");
        holder.setText(2131297597,pos*5+3+"");
        holder.setText(2131297598,pos*5+4+"");
        holder.setText(2131297599,pos*5+5+"");

        // Every label is hidden first because recycled holders may keep visibility from an earlier
        // layout.
        holder.setVisible(2131297590,false);
        holder.setVisible(2131297591,false);
        holder.setVisible(2131297592,false);
        holder.setVisible(2131297593,false);
        holder.setVisible(2131297594,false);

        holder.setVisible(2131297600,false);
        holder.setVisible(2131297601,false);
        holder.setVisible(2131297602,false);
        holder.setVisible(2131297603,false);
        holder.setVisible(2131297604,false);

        holder.setVisible(2131297595,false);
        holder.setVisible(2131297596,false);
        holder.setVisible(2131297597,false);
        holder.setVisible(2131297598,false);
        holder.setVisible(2131297599,false);

        // Any layoutType other than 1 or 2 falls to the third set, unlike the three-item adapter.
        if (layoutType == 1) {
            holder.setVisible(2131297590,true);
            holder.setVisible(2131297591,true);
            holder.setVisible(2131297592,true);
            holder.setVisible(2131297593,true);
            holder.setVisible(2131297594,true);
        }
        else if (layoutType == 2){
            holder.setVisible(2131297600,true);
            holder.setVisible(2131297601,true);
            holder.setVisible(2131297602,true);
            holder.setVisible(2131297603,true);
            holder.setVisible(2131297604,true);
        }
        else {
            holder.setVisible(2131297595,true);
            holder.setVisible(2131297596,true);
            holder.setVisible(2131297597,true);
            holder.setVisible(2131297598,true);
            holder.setVisible(2131297599,true);
        }
        // Number labels stay visible even for empty slots; only the title and card are hidden.
        if (matterInfos.size()>0) {
            holder.setText(2131297695,matterInfos.get(0).getTitle());
            holder.setVisible(2131297695,true);
            holder.setVisible(2131296508,true);  //使卡片可见
        }
        else {
            holder.setVisible(2131297695,false);
            holder.setVisible(2131296508,false);
        }
        if (matterInfos.size()>1) {
            holder.setText(2131297696,matterInfos.get(1).getTitle());
            holder.setVisible(2131297696,true);
            holder.setVisible(2131296509,true);  //使卡片可见
        }
        else {
            holder.setVisible(2131297696,false);
            holder.setVisible(2131296509,false);
        }
        if (matterInfos.size()>2) {
            holder.setText(2131297697,matterInfos.get(2).getTitle());
            holder.setVisible(2131297697,true);
            holder.setVisible(2131296510,true);  //使卡片可见
        }
        else {
            holder.setVisible(2131297697,false);
            holder.setVisible(2131296510,false);
        }
        if (matterInfos.size()>3) {
            holder.setText(2131297698,matterInfos.get(3).getTitle());
            holder.setVisible(2131297698,true);
            holder.setVisible(2131296511,true);  //使卡片可见
        }
        else {
            holder.setVisible(2131297698,false);
            holder.setVisible(2131296511,false);
        }
        if (matterInfos.size()>4) {
            holder.setText(2131297699,matterInfos.get(4).getTitle());
            holder.setVisible(2131297699,true);
            holder.setVisible(2131296512,true);  //使卡片可见
        }
        else {
            holder.setVisible(2131297699,false);
            holder.setVisible(2131296512,false);
        }
    }
}

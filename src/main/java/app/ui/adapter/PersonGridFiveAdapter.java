/*
 * Draws an organisation chart in which each adapter item is one group of people, laid out in
 * blocks of up to five cells built in code. convert resets the item's container and calls addRows.
 * addRows inflates one cell per person, pads later blocks with blank views and chooses which
 * connector lines each cell keeps. The first item also hides its top divider.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartaro.entity.gson.PersonStrucInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * 组织机构人员界面,一排最多五个人
 */
public class PersonGridFiveAdapter extends AbstractItemAdapter<List<PersonStrucInfo>, BaseViewHolder> {
    public PersonGridFiveAdapter(List<List<PersonStrucInfo>> list) {
        super(R.layout.item_person_grid_five, list);
    }

    @Override
    public void convert(BaseViewHolder holder, List<PersonStrucInfo> infos) {
        int pos = holder.getAdapterPosition();
        int size = infos.size();
        // 设置机构分割线
        if (pos==0) {
            holder.setGone(R.id.v_top,true);   //第一行界面不分割
        }
        else {
            holder.setGone(R.id.v_top,false);
        }
        LinearLayout mLinearLayout = holder.getView(R.id.linear_layout);
        // Views are rebuilt on every bind, so clearing first stops a recycled holder from stacking
        // cells from an earlier group.
        mLinearLayout.removeAllViews();  // 先清除所有控件
        addRows(pos,mLinearLayout,size,infos);     //添加行
    }

    // 添加行，每行最多5个人
    public final void addRows(int pos,LinearLayout linearLayout,int size,List<PersonStrucInfo> infos){
        // For 7 people this gives 2 blocks, the first holding 5 cells and the second 2.
        int allRow = size / 5 + 1;  // 需要布局多少行，最后一行可能不够5个人
        int i = 0;
        for (int cur_row=1;cur_row<=allRow;cur_row++){  //当前行数
            LinearLayout newLine = new LinearLayout(getContext());
            // Each block stacks its cells vertically, and each cell gets zero height with weight
            // 1, so the cells share the block's height evenly.
            newLine.setOrientation(LinearLayout.VERTICAL);    //垂直加入人员
            newLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
            int cur_cl = cur_row * 5 <= size? 5 :(size % 5); //当前列数
            int slots = cur_cl;   //当前行的位置数
            // Only later blocks are padded to five slots; a short first block of 3 people keeps
            // just 3 cells sharing the space. For 7 people the second block gets 2 cells and 3
            // blank views.
            if (cur_row > 1 && cur_cl < 5 ) { //非第一行用空控件填满一行
                slots = 5;
            }
            // 当前行中加入列
            for(int j=0;j<slots;j++){
                if (j<cur_cl) {  //添加人员名字至人员信息列中
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_person_grid_five_cell, null);
                    View vLeft = view.findViewById(R.id.v_left);
                    View vTop = view.findViewById(R.id.line1);
                    View vRight = view.findViewById(R.id.v_right);
                    // && binds before ||, so all three lines are dropped for the first block of
                    // the first item, or whenever a first block holds one person.
                    if (pos == 0 && cur_row == 1 || cur_row == 1 && cur_cl == 1 ) { //第一行,也可能只有一个人
                        vLeft.setVisibility(View.GONE);
                        vTop.setVisibility(View.GONE);
                        vRight.setVisibility(View.GONE);
                    }
                    else if (cur_row == 1) {
                        if (j==0) {
                            vTop.setVisibility(View.GONE);
                        }
                        else if (j==cur_cl-1) {
                            vRight.setVisibility(View.GONE);
                        }
                    }
                    else {  //非第一行
                        vTop.setVisibility(View.GONE);  //隐藏上面空线
                        vRight.setVisibility(View.GONE);   //隐藏右侧
                    }

                    TextView textView = view.findViewById(R.id.tv_title);
                    textView.setText(infos.get(i).getName());   //设置名字
                    LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,0,1); //权重为1
                    newLine.addView(view,linearParams);   //添加
                }
                else {  //用空控件代替
                    LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,0,1);
                    newLine.addView(new View(getContext()),linearParams);
                }
                // i also advances over blank views. Those views come after every real cell and
                // never read infos, so no index past the list is used.
                i++;     //人员信息加一
            }
            linearLayout.addView(newLine);   //加入机构主层
        }

    }
}

/*
 * Draws an organisation chart in which each adapter item is one group of people, laid out in
 * horizontal rows of up to six cells built in code. Each cell shows a name and, when present, a
 * position in a YellowGradientTextView. convert clears the container, hides the top divider only
 * for the first item, and calls addRows. addRows pads later rows with blank views so every column
 * keeps the same width, and decides which connector lines each cell keeps.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartaro.entity.gson.PersonStrucInfo;
import com.gartaro.widget.YellowGradientTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * 组织机构人员界面,一排最多6个人
 */
public class PersonGridSixAdapter extends AbstractItemAdapter<List<PersonStrucInfo>, BaseViewHolder> {
    public PersonGridSixAdapter(List<List<PersonStrucInfo>> list) {
        super(R.layout.item_person_grid_six, list);
    }

    @Override
    public void convert(BaseViewHolder holder, List<PersonStrucInfo> infos) {
        int pos = holder.getAdapterPosition();
        int size = infos.size();
        // 设置机构分割线
        if (pos==0) {
            holder.setGone(R.id.line1,true);
        }
        else {
            holder.setGone(R.id.line1,false);
        }
        LinearLayout mLinearLayout = holder.getView(R.id.linear_layout);
        // Views are rebuilt on every bind, so clearing first stops a recycled holder from keeping
        // cells from an earlier group.
        mLinearLayout.removeAllViews();  // 先清除所有控件
        this.addRows(pos,mLinearLayout,size,infos);     //添加行
    }

    // 添加行，每行最多6个人
    public final void addRows(int pos,LinearLayout linearLayout,int size,List<PersonStrucInfo> infos){
        // For 8 people this gives 2 rows, the first full with 6 cells.
        int allRow = size / 6 + 1;  // 需要布局多少行，最后一行可能不够6个人
        int i = 0;
        for (int cur_row=1;cur_row<=allRow;cur_row++){  //当前行数
            LinearLayout newLine = new LinearLayout(getContext());
            newLine.setOrientation(LinearLayout.HORIZONTAL);    //水平加入人员
            // Rows span the container width, and each cell has zero width and weight 1, so the
            // cells in a row split it evenly.
            newLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            int cur_cl = cur_row * 6 <= size? 6 : (size % 6);    //当前列数
            int slots = cur_cl;   //当前行的位置数
            // Later short rows are padded to six slots, so 8 people put 2 cells and 4 blank views
            // in row 2 and those cells stay one sixth wide. A short first row of 4 people is not
            // padded, and its 4 cells widen to fill the row.
            if (cur_row > 1 && cur_cl < 6 ) { //非第一行用空控件填满一行
                slots = 6;
            }
            // 当前行中加入列
            for(int j=0;j<slots;j++){
                if (j<cur_cl) {  //添加人员名字至人员信息列中
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_person_grid_six_cell, null);
                    View vLeft = view.findViewById(R.id.v_left);
                    View vTop = view.findViewById(R.id.v_top);
                    View vRight = view.findViewById(R.id.view_common_3);
                    // && binds before ||, so all three lines are dropped for the first row of the
                    // first item, or whenever a first row holds one person.
                    if (pos == 0 && cur_row == 1 || cur_row == 1 && cur_cl == 1 ) { //第一行,也可能只有一个人
                        vLeft.setVisibility(View.GONE);
                        vTop.setVisibility(View.GONE);
                        vRight.setVisibility(View.GONE);
                    }
                    else if (cur_row == 1) {
                        // Otherwise in the first row the first cell loses its top line and the
                        // last cell loses its right line; middle cells keep all three.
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
                    TextView txtNm = view.findViewById(R.id.tv_title);
                    txtNm.setText(infos.get(i).getName());   //设置名字
                    YellowGradientTextView txtPosition = view.findViewById(R.id.tv_des);   //职位
                    String sPos = infos.get(i).getPosition();
                    // A null or empty position removes the position view, so the cell shows only
                    // the name.
                    if (TextUtils.isEmpty(sPos)) {
                        txtPosition.setVisibility(View.GONE);
                    }
                    else {
                        txtPosition.setVisibility(View.VISIBLE);
                        txtPosition.setText(sPos);
                    }
                    LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
                    newLine.addView(view,linearParams);   //添加

                }
                else {  //用空控件代替
                    LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
                    newLine.addView(new View(getContext()),linearParams);
                }
                // i also advances over blank views, which come after every real cell and never
                // read infos.
                i++;     //人员信息加一
            }
            linearLayout.addView(newLine);   //加入机构主层
        }
    }
}

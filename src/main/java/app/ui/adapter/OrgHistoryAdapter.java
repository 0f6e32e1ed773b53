/*
 * Lays out each row as a fixed set of five slots, one for each OrgHistoryInfo in that row's list.
 * Each filled slot gets the entry's name and time, and shows its image marker only when an image
 * path is present. Slots are checked in order against the list size. A list of three fills slots
 * one to three and hides four and five, an empty list hides all five, and entries after the fifth
 * are never shown.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.gartaro.entity.gson.OrgHistoryInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * Each adapter item is itself a list, so the caller groups entries into rows before passing them
 * in.
 */
public class OrgHistoryAdapter extends AbstractItemAdapter<List<OrgHistoryInfo>, BaseViewHolder> {
    public OrgHistoryAdapter(List<List<OrgHistoryInfo>> data) {
        super(R.layout.item_org_history, data);
    }

    // Each row shows up to five entries; slots beyond the list size are hidden
    @Override
    public void convert(BaseViewHolder helper, List<OrgHistoryInfo> item) {
        // Every slot block writes visibility in both branches because row views are reused and
        // would otherwise keep the previous row's state.
        if (item.size() > 0){
            helper.setText(R.id.tv_1,item.get(0).getName());
            helper.setText(R.id.tv_common_8,item.get(0).getTime());
            // TextUtils.isEmpty is true for null as well as for an empty path; either one sets the
            // marker gone, freeing its space.
            helper.setGone(R.id.iv_material_1,TextUtils.isEmpty(item.get(0).getImgPath()));
            // setVisible(false) in the other branch makes views invisible rather than gone, so an
            // unused slot still keeps its place in the layout.
            helper.setVisible(R.id.cl_item_one,true);
            helper.setVisible(R.id.view_common_3,true);
            helper.setVisible(R.id.tv_num,true);
            helper.setVisible(R.id.tv_common_8,true);
            // view_org_history_2 is written by all five blocks and the last write wins. After
            // convert it is visible only when the list has five or more entries.
            helper.setVisible(R.id.view_org_history_2,true);
        } else {
            // With an empty list the else branch of every block runs, so all five slots end
            // invisible.
            helper.setVisible(R.id.cl_item_one,false);
            helper.setVisible(R.id.view_common_3,false);
            helper.setVisible(R.id.tv_num,false);
            helper.setVisible(R.id.tv_common_8,false);
            helper.setVisible(R.id.view_org_history_2,false);
        }

        if (item.size() > 1){
            // Slot two uses tv_2 for the name and tv_org_history_1 for the time. The ids of later
            // slots follow no single pattern, so each block lists its own.
            helper.setText(R.id.tv_2,item.get(1).getName());
            helper.setText(R.id.tv_org_history_1,item.get(1).getTime());
            helper.setGone(R.id.iv_material_2,TextUtils.isEmpty(item.get(1).getImgPath()));
            helper.setVisible(R.id.cl_item_two,true);
            helper.setVisible(R.id.view_common_4,true);
            helper.setVisible(R.id.tv_org_history_2,true);
            helper.setVisible(R.id.tv_org_history_1,true);
            helper.setVisible(R.id.v_right,true);
            helper.setVisible(R.id.view_org_history_4,true);
            helper.setVisible(R.id.view_org_history_2,true);
        } else {
            helper.setVisible(R.id.cl_item_two,false);
            helper.setVisible(R.id.view_common_4,false);
            helper.setVisible(R.id.tv_org_history_2,false);
            helper.setVisible(R.id.tv_org_history_1,false);
            helper.setVisible(R.id.v_right,false);
            helper.setVisible(R.id.view_org_history_4,false);
            helper.setVisible(R.id.view_org_history_2,false);
        }

        // A list of exactly three fills this slot, and the next two blocks then hide slots four
        // and five.
        if (item.size() > 2){
            helper.setText(R.id.tv_3,item.get(2).getName());
            helper.setText(R.id.tv_org_history_3,item.get(2).getTime());
            helper.setGone(R.id.iv_material_3,TextUtils.isEmpty(item.get(2).getImgPath()));
            helper.setVisible(R.id.cl_item_three,true);
            helper.setVisible(R.id.layout_label,true);
            helper.setVisible(R.id.tv_org_history_4,true);
            helper.setVisible(R.id.tv_org_history_3,true);
            helper.setVisible(R.id.line3,true);
            helper.setVisible(R.id.view_org_history_7,true);
            helper.setVisible(R.id.view_org_history_2,true);
        } else {
            helper.setVisible(R.id.cl_item_three,false);
            helper.setVisible(R.id.layout_label,false);
            helper.setVisible(R.id.tv_org_history_4,false);
            helper.setVisible(R.id.tv_org_history_3,false);
            helper.setVisible(R.id.line3,false);
            helper.setVisible(R.id.view_org_history_7,false);
            helper.setVisible(R.id.view_org_history_2,false);
        }
        // Slot four uses tv_common_6 and tv_org_history_5 as its name and time fields.
        if (item.size() > 3){
            helper.setText(R.id.tv_common_6,item.get(3).getName());
            helper.setText(R.id.tv_org_history_5,item.get(3).getTime());
            helper.setGone(R.id.iv_material_4,TextUtils.isEmpty(item.get(3).getImgPath()));
            helper.setVisible(R.id.cl_item_four,true);
            helper.setVisible(R.id.view_org_history_9,true);
            helper.setVisible(R.id.tv_org_history_6,true);
            helper.setVisible(R.id.tv_org_history_5,true);
            helper.setVisible(R.id.v_org_history_1,true);
            helper.setVisible(R.id.view_org_history_10,true);
            helper.setVisible(R.id.view_org_history_2,true);
        } else {
            helper.setVisible(R.id.cl_item_four,false);
            helper.setVisible(R.id.view_org_history_9,false);
            helper.setVisible(R.id.tv_org_history_6,false);
            helper.setVisible(R.id.tv_org_history_5,false);
            helper.setVisible(R.id.v_org_history_1,false);
            helper.setVisible(R.id.view_org_history_10,false);
            helper.setVisible(R.id.view_org_history_2,false);
        }

        // This is the last slot read; entries at index 5 and beyond get no view.
        if (item.size() > 4){
            helper.setText(R.id.tv_common_7,item.get(4).getName());
            helper.setText(R.id.tv_org_history_7,item.get(4).getTime());
            helper.setGone(R.id.iv_material_5,TextUtils.isEmpty(item.get(4).getImgPath()));
            helper.setVisible(R.id.cl_item_five,true);
            helper.setVisible(R.id.view_org_history_12,true);
            helper.setVisible(R.id.tv_org_history_8,true);
            helper.setVisible(R.id.tv_org_history_7,true);
            helper.setVisible(R.id.v_org_history_2,true);
            helper.setVisible(R.id.view_org_history_13,true);
            helper.setVisible(R.id.view_org_history_2,true);
        } else {
            helper.setVisible(R.id.cl_item_five,false);
            helper.setVisible(R.id.view_org_history_12,false);
            helper.setVisible(R.id.tv_org_history_8,false);
            helper.setVisible(R.id.tv_org_history_7,false);
            helper.setVisible(R.id.v_org_history_2,false);
            helper.setVisible(R.id.view_org_history_13,false);
            helper.setVisible(R.id.view_org_history_2,false);
        }
    }
}

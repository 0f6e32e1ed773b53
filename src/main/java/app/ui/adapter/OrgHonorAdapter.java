/*
 * Fills the same five-slot row layout used for history entries, here from lists of OrgHonorInfo.
 * Each slot shows an honor's title and time, and its image marker appears only when the honor has
 * an image path. A slot is shown when the row's list reaches its index, so two honors fill slots
 * one and two and leave three to five hidden. Honors past the fifth are dropped.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.gartaro.entity.gson.OrgHonorInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * Items are lists of honors, one list per row; the grouping is done by whoever builds the data.
 */
public class OrgHonorAdapter extends AbstractItemAdapter<List<OrgHonorInfo>, BaseViewHolder> {
    public OrgHonorAdapter(List<List<OrgHonorInfo>> data) {
        // The layout resource is item_org_history, so the view ids below are the ones that layout
        // defines.
        super(R.layout.item_org_history, data);
    }

    // Each row shows up to five entries; slots beyond the list size are hidden
    @Override
    public void convert(BaseViewHolder helper, List<OrgHonorInfo> item) {
        // Both branches of each block set every view they manage, which keeps a reused row from
        // showing slots left over from a longer list.
        if (item.size() > 0){
            // Slot one writes the title into tv_1 and the time into tv_common_8.
            helper.setText(R.id.tv_1,item.get(0).getTitle());
            helper.setText(R.id.tv_common_8,item.get(0).getTime());
            // A null or empty image path sets the marker gone; any other path makes it visible
            // again.
            helper.setGone(R.id.iv_material_1,TextUtils.isEmpty(item.get(0).getImgPath()));
            helper.setVisible(R.id.cl_item_one,true);
            helper.setVisible(R.id.view_common_3,true);
            helper.setVisible(R.id.tv_num,true);
            helper.setVisible(R.id.tv_common_8,true);
            // view_org_history_2 is rewritten by each later block, so its final state follows the
            // fifth slot: it is shown only for five or more honors.
            helper.setVisible(R.id.view_org_history_2,true);
        } else {
            // Hidden slots are made invisible, not gone, so they still reserve their space.
            helper.setVisible(R.id.cl_item_one,false);
            helper.setVisible(R.id.view_common_3,false);
            helper.setVisible(R.id.tv_num,false);
            helper.setVisible(R.id.tv_common_8,false);
            helper.setVisible(R.id.view_org_history_2,false);
        }

        // Each later slot has the same shape with its own ids: title text, time text, image
        // marker, then its container and decoration views.
        if (item.size() > 1){
            helper.setText(R.id.tv_2,item.get(1).getTitle());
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

        // With three honors this block fills slot three; the next two blocks then hide slots four
        // and five and make view_org_history_2 invisible.
        if (item.size() > 2){
            helper.setText(R.id.tv_3,item.get(2).getTitle());
            helper.setText(R.id.tv_org_history_3,item.get(2).getTime());
            helper.setVisible(R.id.cl_item_three,true);
            helper.setVisible(R.id.layout_label,true);
            helper.setGone(R.id.iv_material_3,TextUtils.isEmpty(item.get(2).getImgPath()));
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
        if (item.size() > 3){
            helper.setText(R.id.tv_common_6,item.get(3).getTitle());
            helper.setText(R.id.tv_org_history_5,item.get(3).getTime());
            helper.setVisible(R.id.cl_item_four,true);
            helper.setGone(R.id.iv_material_4,TextUtils.isEmpty(item.get(3).getImgPath()));
            helper.setVisible(R.id.view_org_history_9,true);
            helper.setVisible(R.id.tv_org_history_6,true);
            helper.setVisible(R.id.tv_org_history_5,true);
            helper.setVisible(R.id.v_org_history_1,true);
            // In this adapter view_org_history_10 is made invisible in both branches, so it stays
            // hidden however many honors the row has.
            helper.setVisible(R.id.view_org_history_10,false);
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

        // Index 4 is the last slot read; honors at index 5 or later get no view.
        if (item.size() > 4){
            helper.setText(R.id.tv_common_7,item.get(4).getTitle());
            helper.setText(R.id.tv_org_history_7,item.get(4).getTime());
            helper.setVisible(R.id.cl_item_five,true);
            helper.setGone(R.id.iv_material_5,TextUtils.isEmpty(item.get(4).getImgPath()));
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

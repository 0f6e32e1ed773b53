/*
 * Lists meeting materials, binding only each item's content name into one text view of the item
 * layout; no other fields or click handling are set here.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MeetingMaterialInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * 会议任务材料适配器
 */
public class MeetingMaterialAdapter extends AbstractItemAdapter<MeetingMaterialInfo, BaseViewHolder> {
    public MeetingMaterialAdapter(List<MeetingMaterialInfo> list) {
        super(R.layout.item_meeting_material, list);
    }

    @Override
    public void convert(BaseViewHolder holder,MeetingMaterialInfo infos) {
        holder.setText(R.id.tv_common_2, infos.getMeetingContentNm());   //文本
    }
}

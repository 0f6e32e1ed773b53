/*
 * Lists SpaceInfo entries in item_house_space rows, each showing only the name from getSpaceNm,
 * and binds no other field.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.SpaceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 空间信息
 */
public class SpaceInfoAdapter extends BaseQuickAdapter<SpaceInfo, BaseViewHolder> {

    public SpaceInfoAdapter(List<SpaceInfo> data) {
        super(R.layout.item_house_space, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpaceInfo item) {
        helper.setText(R.id.tv_space_name, item.getSpaceNm());
    }
}

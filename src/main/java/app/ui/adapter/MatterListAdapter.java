package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MatterListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MatterListAdapter extends BaseQuickAdapter<MatterListInfo, BaseViewHolder> {

    /**
     * Each row shows only the item title.
     */
    public MatterListAdapter(List<MatterListInfo> data) {
        super(R.layout.item_matter_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MatterListInfo item) {
            helper.setText(R.id.tv_title, item.getTitle());
    }
}

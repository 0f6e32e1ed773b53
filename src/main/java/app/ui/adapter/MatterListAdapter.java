package app.ui.adapter;

import com.gartaro.entity.gson.MatterListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MatterListAdapter extends BaseQuickAdapter<MatterListInfo, BaseViewHolder> {

    /**
     * Each row shows only the item title.
     */
    public MatterListAdapter(List<MatterListInfo> data) {
        super(2131493152, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MatterListInfo item) {
            helper.setText(2131297694, item.getTitle());
    }
}

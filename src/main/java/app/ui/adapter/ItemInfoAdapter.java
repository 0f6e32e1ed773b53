package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.model.TitleInfo;

/**
 * 项目简介
 */
public class ItemInfoAdapter extends BaseQuickAdapter<TitleInfo, BaseViewHolder> {

    /**
     * Each row shows a title with its subtitle beneath, both taken straight from the item.
     */
    public ItemInfoAdapter(List<TitleInfo> data) {
        super(2131493147, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleInfo item) {
        helper.setText(2131297569,item.getTitle());
        helper.setText(2131297653,item.getSubtitle());
    }
}

/*
 * Binds each TitleInfo to a two-line row that shows its title and, below it, its subtitle.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.model.TitleInfo;

/**
 * 项目简介
 */
public class ItemInfoAdapter extends BaseQuickAdapter<TitleInfo, BaseViewHolder> {

    public ItemInfoAdapter(List<TitleInfo> data) {
        super(R.layout.item_item_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleInfo item) {
        // The title goes to tv_common_4 and the subtitle to tv_item_info_1.
        helper.setText(R.id.tv_common_4,item.getTitle());
        helper.setText(R.id.tv_item_info_1,item.getSubtitle());
    }
}

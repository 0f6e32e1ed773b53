/*
 * Lists WallEffect titles in item_wall_texture rows, with each row's arrow icon hidden.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallEffect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WallEffectAdapter extends BaseQuickAdapter<WallEffect, BaseViewHolder> {

    /**
     * Shares its row layout with WallTextureAdapter, whose type-1 rows keep the arrow visible.
     */
    public WallEffectAdapter(int layoutResId, List<WallEffect> data) {
        super(R.layout.item_wall_texture, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final WallEffect item) {
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setGone(R.id.iv_arrow, true);
    }
}

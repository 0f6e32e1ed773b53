/*
 * Binds MallProductInfo items into a single-choice image grid. Each cell loads the first menu
 * image through Glide with white placeholder and error drawables, shows a recommend badge, and
 * shows a selection marker only on selectedPosition.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.MallProductInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import app.api.client.ApiPaths;

/**
 * 陈列选项
 */
public class MallProductAdapter extends BaseQuickAdapter<MallProductInfo, BaseViewHolder> {
    /**
     * Index of the cell whose marker is visible. It starts at 0, so the first cell is marked
     * before the user picks.
     */
    public int selectedPosition=0;
    public MallProductAdapter(List<MallProductInfo> data) {
        super(R.layout.item_mall_product, data);
    }

    /**
     * The recommend badge is hidden when the recommend status is 0. The selection marker is hidden
     * on every row except selectedPosition.
     */
    @Override
    public void convert(BaseViewHolder helper, MallProductInfo item) {
        // Reads only the first menu image; an empty image list loads nothing, so the placeholder
        // shows.
        String url = item.getMenuImageObj().isEmpty() ? null
                : ApiPaths.resolveImageUrl(item.getMenuImageObj().get(0).getUrl());
        //图片
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white) // 添加占位符资源
                        .error(R.color.white)) // 添加错误占位符资源
                .into((ImageView) helper.getView(R.id.iv_common_2));
        //推荐标志
        helper.setGone(R.id.tv_mall_product_1, item.getRecommendStatus()==0);
        //选中标志
        helper.setGone(R.id.view_mall_product_1, selectedPosition!=helper.getAdapterPosition());
    }

    /**
     * The caller reads this to learn which product index is currently chosen.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinding all rows lets the old cell hide its marker and the new cell show it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

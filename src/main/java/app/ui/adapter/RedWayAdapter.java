/*
 * Shows RedWay items in the same cell layout as mall products, as a single-choice image grid. Each
 * cell loads the first menu image with white placeholders. A badge is shown for items whose sort
 * is 0, and a marker is shown on the selected position.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.RedWay;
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
public class RedWayAdapter extends BaseQuickAdapter<RedWay, BaseViewHolder> {
    /**
     * The selected index starts at 0, so the first cell is marked initially.
     */
    public int selectedPosition=0;
    public RedWayAdapter(List<RedWay> data) {
        super(R.layout.item_mall_product, data);
    }

    /**
     * The badge visibility is tied to sort: a sort of 0 shows tv_mall_product_1, and any other
     * value hides it.
     */
    @Override
    public void convert(BaseViewHolder helper, RedWay item) {
        // Only the first image entry is used; an empty list falls back to the placeholder.
        String url = item.getMenuImgUrl().isEmpty() ? null
                : ApiPaths.resolveImageUrl(item.getMenuImgUrl().get(0).getUrl());
        //图片
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white) // 添加占位符资源
                        .error(R.color.white)) // 添加错误占位符资源
                .into((ImageView) helper.getView(R.id.iv_common_2));
        //推荐标志
        helper.setGone(R.id.tv_mall_product_1, item.getSort()!=0);
        //选中标志
        helper.setGone(R.id.view_mall_product_1, selectedPosition!=helper.getAdapterPosition());
    }

    /**
     * Returns the index last passed to setSelectedPosition, or 0.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Calls notifyDataSetChanged so every cell re-evaluates its marker against the new index.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

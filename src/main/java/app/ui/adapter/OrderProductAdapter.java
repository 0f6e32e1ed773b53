/*
 * Binds one product line of an order: its name, image, slogan, specification, unit price rounded
 * half up to two decimals, and quantity.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.OrderProductInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.math.BigDecimal;
import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.api.client.ApiPaths;

public class OrderProductAdapter extends AbstractItemAdapter<OrderProductInfo, BaseViewHolder> {
    public OrderProductAdapter(List<OrderProductInfo> data) {
        super(R.layout.item_order_product, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderProductInfo item) {
        helper.setText(R.id.tv_title, item.getCommodityName());
        String urls;
        urls = ApiPaths.resolveImageUrl(item.getMenuImage());
        // Glide cancels any earlier load for this ImageView and shows the white placeholder, so a
        // reused row never keeps the previous product's image. A failed load also leaves the view
        // white.
        Glide.with(getContext())
                .load(urls)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                )
                .into((ImageView) helper.getView(R.id.iv_common_2));
        helper.setText(R.id.tv_des, item.getCommoditySlogan());
        helper.setText(R.id.tv_sku, "规格：" + item.getCommoditySpecification());
        // A price of 9.9 shows as "￥9.90", and 9.995 as "￥10.00".
        helper.setText(R.id.tv_amount, "￥" + new BigDecimal(String.valueOf(item.getCommodityPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        helper.setText(R.id.tv_count, "x" + item.getCommodityNum());
    }
}

/*
 * Binds one product thumbnail and its quantity, such as "x3"; OrderAdapter uses it for the
 * horizontal strip inside each order row.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.OrderProductInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.api.client.ApiPaths;

public class OrderThumbAdapter extends AbstractItemAdapter<OrderProductInfo, BaseViewHolder> {
    public OrderThumbAdapter(List<OrderProductInfo> data) {
        super(R.layout.item_order_thumb, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderProductInfo item) {
        String urls;
        urls = ApiPaths.resolveImageUrl(item.getMenuImage());
        // The white placeholder and error color replace the previous thumbnail while loading or
        // after a failure, since row views are reused.
        Glide.with(getContext())
                .load(urls)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                )
                .into((ImageView) helper.getView(R.id.iv_common_2));
        helper.setText(R.id.tv_count, "x" + item.getCommodityNum());
    }
}

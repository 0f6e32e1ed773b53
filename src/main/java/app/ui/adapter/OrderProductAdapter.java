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
        super(2131493130, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderProductInfo item) {
        helper.setText(2131297694, item.getCommodityName());
        String urls;
        urls = ApiPaths.resolveImageUrl(item.getMenuImage());
        Glide.with(getContext())
                .load(urls)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                )
                .into((ImageView) helper.getView(2131296817));
        helper.setText(2131297486, item.getCommoditySlogan());
        helper.setText(2131297674, "规格：" + item.getCommoditySpecification());
        // The price goes through its string form before rounding half-up to two places, so 9.9
        // shows as 9.90.
        helper.setText(2131297438, "￥" + new BigDecimal(String.valueOf(item.getCommodityPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        helper.setText(2131297474, "x" + item.getCommodityNum());
    }
}

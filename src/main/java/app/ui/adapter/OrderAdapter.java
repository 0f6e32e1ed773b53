/*
 * Binds one order per row. The status code picks the status label, the payment label, and the
 * text, style and visibility of two action buttons. The row then shows the item count and the
 * rounded total, and fills a nested horizontal list of product thumbnails. That OrderThumbAdapter
 * is built on a row view's first bind and later only given new data. Thumbnail child clicks are
 * forwarded to an optional OnChildClickListener with both the order position and the thumbnail
 * position.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.entity.gson.OrderProductInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.app.widget.decoration.DividerDecoration;

public class OrderAdapter extends AbstractItemAdapter<OrderInfo, BaseViewHolder> {

    /**
     * Receives forwarded thumbnail clicks; while it is null, those clicks are dropped.
     */
    public OnChildClickListener childClickListener;

    public OrderAdapter(List<OrderInfo> data) {
        super(R.layout.item_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderInfo item) {
        helper.setText(R.id.tv_num, "订单编号：" + item.getOrderNum());
        // Both labels are reassigned for every bind because row views are reused; an unknown
        // status leaves the status text empty.
        String statusText = "";
        String paymentText = "应付款";
        // Each case sets every button property it relies on, since a reused view keeps the
        // previous order's settings. Statuses 0, 6 and 7 keep the first payment label; every other
        // value, unknown ones included, switches to the second.
        switch (item.getOrderStatus()) {
            case 0://待支付
                statusText = "待支付";
                helper.setText(R.id.tv_order_1, "继续支付");
                helper.setText(R.id.tv_order_2, "取消订单");
                // Only statuses 0, 3, 4 and 5 show the second button. Each of them sets its
                // background and text color, so the pay style from status 0 never carries over to
                // a reused row.
                helper.setBackgroundResource(R.id.tv_order_2, R.drawable.bg_order_button_pay);
                helper.setTextColorRes(R.id.tv_order_2, R.color.order_button_pay_text);
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, false);
                break;
            case 1://待确认
                statusText = "待确认";
                helper.setText(R.id.tv_order_1, "联系客服");
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, true);
                paymentText = "实付款";
                break;
            case 2://待发货
                statusText = "待发货";
                paymentText = "实付款";
                helper.setText(R.id.tv_order_1, "联系客服");
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, true);
                break;
            case 3://已发货
                statusText = "已发货";
                paymentText = "实付款";
                helper.setText(R.id.tv_order_1, "确认收货");
                helper.setText(R.id.tv_order_2, "查看物流");
                helper.setBackgroundResource(R.id.tv_order_2, R.drawable.bg_order_button);
                helper.setTextColorRes(R.id.tv_order_2, R.color.order_button_text);
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, false);
                break;
            case 4://已签收
                statusText = "已签收";
                paymentText = "实付款";
                helper.setText(R.id.tv_order_1, "联系客服");
                helper.setGone(R.id.tv_order_1, false);
                helper.setText(R.id.tv_order_2, "查看物流");
                helper.setGone(R.id.tv_order_2, false);
                helper.setBackgroundResource(R.id.tv_order_2, R.drawable.bg_order_button);
                helper.setTextColorRes(R.id.tv_order_2, R.color.order_button_text);
                break;
            case 5://交易成功
                statusText = "交易成功";
                paymentText = "实付款";
                if (item.getInvoiceType() == 1) {
                    helper.setText(R.id.tv_order_1, "查看发票");
                    helper.setGone(R.id.tv_order_1, false);
                } else {
                    helper.setGone(R.id.tv_order_1, true);
                }
                helper.setText(R.id.tv_order_2, "查看物流");
                helper.setGone(R.id.tv_order_2, false);
                helper.setBackgroundResource(R.id.tv_order_2, R.drawable.bg_order_button);
                helper.setTextColorRes(R.id.tv_order_2, R.color.order_button_text);
                break;
            case 6://交易关闭
                statusText = "交易关闭";
                helper.setText(R.id.tv_order_1, "联系客服");
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, true);
                break;
            case 7://已取消
                statusText = "已取消";
                helper.setText(R.id.tv_order_1, "联系客服");
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, true);
                break;
            case 8://退款中
                statusText = "退款中";
                paymentText = "实付款";
                helper.setText(R.id.tv_order_1, "联系客服");
                helper.setGone(R.id.tv_order_1, false);
                helper.setGone(R.id.tv_order_2, true);
                break;
            // The default case touches neither button, so both keep whatever text and visibility
            // the reused row view last had.
            default:
                paymentText = "实付款";
                break;
        }
        helper.setText(R.id.tv_status, statusText);
        // The count sums the quantity of every product line, so lines of 2 and 3 give 5. The list
        // must not be null, or the loop throws.
        int totalNum = 0;
        List<OrderProductInfo> shopListVOs = item.getShopListVOs();
        for (OrderProductInfo shopListVO : shopListVOs) {
            totalNum += shopListVO.getCommodityNum();
        }
        // Going through String.valueOf builds the decimal from the printed amount, which is then
        // rounded half up to two places: 12.345 becomes 12.35 and 5 becomes 5.00.
        helper.setText(R.id.tv_amount, "共" + totalNum + "件商品     " + paymentText + "：￥" + new BigDecimal(String.valueOf(item.getTotalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A row view gets its layout manager, divider and thumbnail adapter only on its first
        // bind. Repeating this on every bind would stack one more divider decoration each time.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(getContext());
            builder.setColor(getContext().getResources().getColor(R.color.divider_light));
            builder.setDividerHeight(getContext().getResources().getDimensionPixelSize(R.dimen.divider_size));
            recyclerView.addItemDecoration(builder.build());
            OrderThumbAdapter orderThumbAdapter = new OrderThumbAdapter(item.getShopListVOs());
            // The lambda keeps the holder rather than a position, so the order position is read at
            // click time and stays right after the holder is rebound to another order.
            orderThumbAdapter.setOnItemChildClickListener((adapter1, view, position) -> this.forwardChildClick(helper, adapter1, view, position));
            recyclerView.setAdapter(orderThumbAdapter);
        } else {
            OrderThumbAdapter orderThumbAdapter = (OrderThumbAdapter) adapter;
            orderThumbAdapter.setNewData(item.getShopListVOs());
        }
    }

    /**
     * Reports the order row's current adapter position together with the clicked thumbnail's
     * position. The first value can be -1 (RecyclerView.NO_POSITION) if the row is no longer
     * bound.
     */
    private void forwardChildClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        if (childClickListener != null) {
            childClickListener.onChildClick(helper.getAdapterPosition(), position);
        }
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(int orderPosition, int childPosition);
    }
}

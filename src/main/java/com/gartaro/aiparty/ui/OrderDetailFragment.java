/*
 * Shows one order's detail screen: the order number, item count and total, delivery address, a
 * status heading and description, invoice details, the product list and two action buttons whose
 * labels and visibility depend on the numeric order status. The order arrives through the fragment
 * arguments and is read in initView, and updateViews redraws every view from the orderInfo field.
 * A status change, whether from a button callback or an activity-scoped bus event, is first
 * applied locally and redrawn, then replaced by a fresh copy fetched from the server. Tapping a
 * product fetches its mall record and pushes a product detail fragment.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.adapter.OrderProductAdapter;
import app.ui.base.BackPressFragment;
import app.ui.dialog.ActionButtonDialog;
import app.data.IndexedLabel;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.util.OrderActions;
import com.app.widget.decoration.DividerDecoration;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.BillInfo;
import com.gartaro.entity.gson.MallProductInfo;
import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.entity.gson.OrderProductInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.YellowGradientTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailFragment extends BackPressFragment {

    @BindView(R.id.tv_cart_count)
    public YellowGradientTextView mTvCartCount;
    @BindView(R.id.rv_product)
    public RecyclerView mRvProduct;
    @BindView(R.id.tv_order)
    public TextView mTvOrder;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_status_des)
    public TextView mTvStatusDes;
    @BindView(R.id.tv_bill_type)
    public TextView mTvBillType;
    @BindView(R.id.tv_bill_info)
    public TextView mTvBillInfo;
    @BindView(R.id.btn_operation_1)
    public AppCompatButton mBtnOperation1;
    @BindView(R.id.btn_operation_2)
    public AppCompatButton mBtnOperation2;

    /**
     * Single source for every drawn value; it is replaced wholesale by the server result in
     * loadOrderDetail.
     */
    public OrderInfo orderInfo;
    /**
     * The adapter is built on this same list object, so updateViews refills it in place rather
     * than assigning a new list, keeping adapter positions equal to indexes used by
     * loadProductDetail.
     */
    public List<OrderProductInfo> productList = new ArrayList<>();
    public OrderProductAdapter adapter;

    public static OrderDetailFragment newInstance(OrderInfo info) {
        OrderDetailFragment fragment = new OrderDetailFragment();

        Bundle bundle = new Bundle();
        // The "KEY_INFO" key must match the one read back in initView.
        bundle.putParcelable("KEY_INFO", info);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Both operation buttons share one handler; what each does is left to OrderActions, which
     * receives the current orderInfo and reports a chosen status index back through the callbacks
     * below.
     */
    @OnClick({R.id.iv_back, R.id.btn_operation_1, R.id.btn_operation_2, R.id.iv_bill_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.btn_operation_1:
                OrderActions.handleOrderStatusClick(this, orderInfo, this::onOperation1Selected);
                break;
            case R.id.btn_operation_2:
                OrderActions.handleOrderSecondaryClick(this, orderInfo, this::onOperation2Selected);
                break;
            case R.id.iv_bill_tips:
                showInvoiceDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so the fragment stops receiving events once
        // its views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onPayEvent(IndexedLabel event) {
        // Only events whose text equals this order's id apply; events for other orders are
        // ignored.
        if (event.getText().equals(orderInfo.getId())) {
            updateOrderStatus(event.getIndex());
        }
    }

    @Override
    public void initView() {
        // Registration happens before orderInfo is read from the arguments, using the
        // activity-scoped bus so events posted elsewhere in the same activity reach this fragment.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        orderInfo = getArguments().getParcelable("KEY_INFO");

        updateViews();
    }

    private void onOperation1Selected(int index) {
        updateOrderStatus(index);
    }

    private void onOperation2Selected(int index) {
        updateOrderStatus(index);
    }

    public final void showInvoiceDialog() {
        ActionButtonDialog actionButtonDialog = new ActionButtonDialog(_mActivity);
        actionButtonDialog.setContent("发票将在订单完成后48小时内开具", "知道了", null);
        actionButtonDialog.show();
    }

    public final void loadOrderDetail() {
        // The URL is built from the host, the detail path and the order id, so orderInfo must
        // already hold an id. The retryWhen stage resubscribes on error through RetryWithDelay(10,
        // 3000), and AutoDispose ends the subscription at ON_DESTROY.
        ApiClient.getApiService().getOrder(ApiPaths.imgHost + ApiPaths.orderDetailPath + "/" + orderInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(10, 3000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo result) {
                        orderInfo = result;

                        updateViews();
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        loadProductDetail(position);
    }

    public final void loadProductDetail(int position) {
        // The position comes straight from the adapter click and indexes productList, which the
        // adapter shares.
        ApiClient.getApiService().getMallProduct(ApiPaths.imgHost + ApiPaths.commodityByIdPath + "/" + productList.get(position).getCommodityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MallProductInfo>() {
                    @Override
                    public void onSuccess(MallProductInfo result) {
                        // Pushes the detail screen on top of this one only after the product
                        // record has loaded.
                        start(OrderProductDetailFragment.newInstance(result));
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("查询失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * The status is set and drawn immediately so the screen reacts at once, then loadOrderDetail
     * overwrites it with the server's copy when that succeeds.
     */
    public final void updateOrderStatus(int orderStatus) {
        orderInfo.setOrderStatus(orderStatus);

        updateViews();

        loadOrderDetail();
    }

    public final void updateViews() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("订单编号：").append(orderInfo.getOrderNum()).append("\n");

        String priceLabel = "应付款", status = "", statusDes = "";
        // Each known status sets its heading and description strings and configures both buttons.
        // The default branch changes neither button, so an unknown status keeps whatever labels
        // and visibility the previous draw left. priceLabel starts as the first label and every
        // case except 0, 6 and 7 switches it to the second one.
        switch (orderInfo.getOrderStatus()) {
            case 0:
                status = "待支付";
                // The deadline is the creation time in milliseconds plus timeoutExpress minutes;
                // for example a timeout of 15 adds 15 * 60 * 1000 = 900000 ms before it is
                // formatted back to a string.
                statusDes = "订单将于" + TimeUtils.millis2String(TimeUtils.string2Millis(orderInfo.getCreateTime()) + orderInfo.getTimeoutExpress() * 60 * 1000) + "超时，请尽快支付";

                mBtnOperation1.setText("继续支付");
                mBtnOperation2.setText("取消订单");
                mBtnOperation2.setTextColor(getResources().getColor(R.color.color_text_color_green));
                mBtnOperation2.setBackgroundResource(R.drawable.shape_trans_bg_corner_24_green_border);

                mBtnOperation1.setVisibility(View.VISIBLE);
                mBtnOperation2.setVisibility(View.VISIBLE);
                break;
            case 1:
                status = "待确认";
                statusDes = "待平台确认，请耐心等待";
                priceLabel = "实付款";

                mBtnOperation1.setText("联系客服");
                mBtnOperation1.setVisibility(View.VISIBLE);

                mBtnOperation2.setVisibility(View.GONE);
                break;
            case 2:
                status = "待发货";
                statusDes = "平台正在准备商品，请耐心等待";
                priceLabel = "实付款";

                mBtnOperation1.setText("联系客服");
                mBtnOperation1.setVisibility(View.VISIBLE);

                mBtnOperation2.setVisibility(View.GONE);
                break;
            case 3:
                status = "已发货";
                statusDes = "您的订单正在运输中，请耐心等待";
                priceLabel = "实付款";

                mBtnOperation1.setText("确认收货");
                mBtnOperation2.setText("查看物流");
                mBtnOperation2.setTextColor(getResources().getColor(R.color.color_text_color_dark));
                mBtnOperation2.setBackgroundResource(R.drawable.shape_trans_bg_corner_23_gray);

                mBtnOperation1.setVisibility(View.VISIBLE);
                mBtnOperation2.setVisibility(View.VISIBLE);
                break;
            case 4:
                status = "已签收";
                statusDes = "您的订单已完成签收";
                priceLabel = "实付款";

                mBtnOperation1.setText("联系客服");
                mBtnOperation1.setVisibility(View.VISIBLE);

                mBtnOperation2.setText("查看物流");
                mBtnOperation2.setTextColor(getResources().getColor(R.color.color_text_color_dark));
                mBtnOperation2.setBackgroundResource(R.drawable.shape_trans_bg_corner_23_gray);
                mBtnOperation2.setVisibility(View.VISIBLE);
                break;
            case 5:
                status = "交易成功";
                statusDes = "您的订单已交易成功";
                priceLabel = "实付款";

                // The invoice button appears only when the order's own invoice type is 1; this
                // reads orderInfo, not the BillInfo used for the invoice labels below.
                if (orderInfo.getInvoiceType() == 1) {
                    mBtnOperation1.setText("查看发票");
                    mBtnOperation1.setVisibility(View.VISIBLE);
                } else {
                    mBtnOperation1.setVisibility(View.GONE);
                }

                mBtnOperation2.setText("查看物流");
                mBtnOperation2.setTextColor(getResources().getColor(R.color.color_text_color_dark));
                mBtnOperation2.setBackgroundResource(R.drawable.shape_trans_bg_corner_23_gray);
                mBtnOperation2.setVisibility(View.VISIBLE);
                break;
            case 6:
                status = "交易关闭";
                statusDes = "交易已关闭，您实付金额将在3个工作日内容通过原支付路径退款";

                mBtnOperation1.setText("联系客服");
                mBtnOperation1.setVisibility(View.VISIBLE);

                mBtnOperation2.setVisibility(View.GONE);
                break;
            case 7:
                status = "已取消";
                statusDes = "您的订单已取消，如有问题请联系客服";

                mBtnOperation1.setText("联系客服");
                mBtnOperation1.setVisibility(View.VISIBLE);

                mBtnOperation2.setVisibility(View.GONE);
                break;
            case 8:
                status = "退款中";
                statusDes = "您的订单正在退款中，请耐心等待";
                priceLabel = "实付款";

                mBtnOperation1.setText("联系客服");
                mBtnOperation1.setVisibility(View.VISIBLE);

                mBtnOperation2.setVisibility(View.GONE);
                break;
            default:
                priceLabel = "实付款";
                break;
        }

        // count sums the quantity of every line, while productCount below is the number of lines;
        // two lines with quantities 2 and 3 give count 5 and productCount 2.
        int count = 0;
        List<OrderProductInfo> tempList = orderInfo.getShopListVOs();
        for (OrderProductInfo shopInfo : tempList) {
            count += shopInfo.getCommodityNum();
        }

        stringBuilder.append("共").append(count).append("件商品").append("     ").append(priceLabel)
                .append("：￥").append(new BigDecimal(String.valueOf(orderInfo.getTotalAmount()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        mTvOrder.setText(stringBuilder.toString());

        String address = orderInfo.getConsigneeAddress();
        String receiver = orderInfo.getConsignee();
        String mobile = orderInfo.getConsigneePhone();
        mTvAddress.setText("配送至：\n" + address + "\n" + receiver + "    " + mobile);

        mTvStatus.setText(status);
        mTvStatusDes.setText(statusDes);

        BillInfo billInfo = orderInfo.getInvoiceConfigVO();
        // Type 2 selects the first label; any other value, including 0, falls to the second.
        String billType = billInfo.getInvoiceType() == 2 ? "纸质发票" : "电子发票";
        mTvBillType.setText("发票类型：" + billType);
        mTvBillInfo.setText("发票信息：" + billInfo.getInvoiceName());

        // Clearing and refilling the shared list in place is what lets notifyDataSetChanged below
        // show the new products without replacing the adapter.
        productList.clear();
        productList.addAll(orderInfo.getShopListVOs());

        int productCount = productList.size();
        // With no products the heading omits the count in parentheses.
        if (productCount > 0) {
            mTvCartCount.setText("购物清单（" + productCount + "）");
        } else {
            mTvCartCount.setText("购物清单");
        }

        // The RecyclerView is set up on the first draw only; later draws just notify the existing
        // adapter, so the divider is never added twice.
        if (adapter == null) {
            ((SimpleItemAnimator) mRvProduct.getItemAnimator()).setSupportsChangeAnimations(false);

            mRvProduct.setLayoutManager(new LinearLayoutManager(_mActivity));

            DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
            builder.setColor(getResources().getColor(R.color.color_line));
            builder.setHeight(getResources().getDimensionPixelSize(R.dimen.dimen_1px));
            DividerDecoration dividerDecoration = builder.build();

            mRvProduct.addItemDecoration(dividerDecoration);

            adapter = new OrderProductAdapter(productList);
            adapter.setOnItemClickListener(this::onProductItemClick);
            mRvProduct.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }
}

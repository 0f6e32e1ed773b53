/*
 * Runs the actions behind an order's buttons. handleOrderStatusClick and handleOrderSecondaryClick
 * choose an action from the order status code, and every other method issues one API request and
 * shows the result in a dialog, a toast or a new fragment. Each request runs on the IO scheduler,
 * delivers on the main thread and is disposed when the fragment is destroyed. Each keeps the
 * fragment's loading indicator up for its duration. Only cancelOrder and confirmReceipt report a
 * follow-up action code to the optional listener.
 */
package app.util;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.data.IndexedLabel;
import app.ui.base.BaseFragment;
import app.ui.dialog.ActionButtonDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ImagePreviewDialog;
import app.ui.dialog.InvoiceView;
import app.ui.dialog.TrafficListDialog;
import app.user.UserInfoManager;

import com.gartaro.aiparty.ui.PayQrcodeFragment;
import com.gartaro.entity.gson.CustomerQrcode;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.entity.gson.TrafficInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.List;

import app.util.ToastUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.net.request.RequestParams;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class OrderActions {

    /**
     * Codes sent here are 7 after a cancellation and 4 or 5 after a receipt confirmation,
     * depending on the order's invoice type.
     */
    public interface OrderActionListener {
        /**
         * Receives the follow-up action code once an order request has succeeded.
         */
        void onAction(int type);
    }

    /**
     * Status 0 re-checks payment, 3 asks to confirm receipt, 5 opens the invoice, and every other
     * status opens the customer service QR code.
     */
    public static void handleOrderStatusClick(BaseFragment fragment, OrderInfo order, OrderActionListener listener) {
        int status = order.getOrderStatus();
        switch (status) {
            case 0: {
                checkPayment(fragment, order);
                break;
            }
            case 3: {
                ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
                dialog.setContent("已收到商品并确认收货？", "取消", "确定", v -> confirmReceipt(fragment, order, listener), null);
                dialog.show();
                break;
            }
            case 5: {
                // The extension of the resolved URL picks the viewer: a URL ending in ".pdf" is
                // downloaded and rendered from its bytes, and anything else is shown as an image.
                String invoice = ApiPaths.resolveImageUrl(order.getInvoice());
                if (invoice.endsWith(".pdf")) {
                    showPdfInvoice(fragment, order, invoice);
                } else {
                    InvoiceView view = new InvoiceView(fragment.getActivity());
                    view.showImageInvoice(fragment, order, invoice);
                    view.show();
                }
                break;
            }
            default: {
                loadCustomerService(fragment);
            }
        }
    }

    /**
     * Status 0 offers cancellation behind a confirmation dialog, statuses 3, 4 and 5 show
     * logistics, and any other status does nothing.
     */
    public static void handleOrderSecondaryClick(BaseFragment fragment, OrderInfo order, OrderActionListener listener) {
        switch (order.getOrderStatus()) {
            case 0: {
                ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
                dialog.setContent("确定取消该订单吗？", "取消", "确定", v -> cancelOrder(fragment, order, listener), null);
                dialog.show();
                break;
            }
            case 3:
            case 4:
            case 5: {
                showLogistics(fragment, order);
            }
        }
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(BaseFragment fragment, OrderInfo order, OrderActionListener listener) {
        // The order id is appended as a path segment to the cancel URL; the request body carries
        // nothing else.
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .resetState(ApiPaths.imgHost + ApiPaths.cancelOrderPath + "/" + order.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseSucObserver<EmptyData>() {
            @Override
            public void onStart() {
                fragment.showLoading();
            }

            @Override
            public void onFinish() {
                fragment.dismissLoading();
            }

            @Override
            public void onSuccess(EmptyData data) {
                // The listener is optional, so a null listener just skips the notification.
                if (null != listener) {
                    listener.onAction(7);
                }
            }

            @Override
            public void onException(Throwable e) {
            }

            @Override
            public void onFail(String errorCode, String msg) {
            }
        });
    }

    /**
     * 加载客服信息
     */
    public static void loadCustomerService(BaseFragment fragment) {
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .listCustomerQrcodes(ApiPaths.imgHost + ApiPaths.qrCodePath)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseSucListObserver<CustomerQrcode>() {
            @Override
            public void onStart() {
                fragment.showLoading();
            }

            @Override
            public void onFinish() {
                fragment.dismissLoading();
            }

            @Override
            public void onSuccess(List<CustomerQrcode> list) {
                // A null or empty list shows a toast instead of a dialog; when several QR codes
                // exist, only the first is shown.
                if (null == list || list.size() == 0) {
                    ToastUtils.show("平台暂未配置客服信息，请稍后再试");
                    return;
                }
                ImagePreviewDialog dialog = new ImagePreviewDialog(fragment.getActivity());
                dialog.loadImage(ApiPaths.resolveImageUrl(list.get(0).getQrCode()));
                dialog.show();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("获取失败，请稍后再试");
            }
        });
    }

    /**
     * 查看pdf格式的发票
     */
    public static void showPdfInvoice(BaseFragment fragment, OrderInfo order, String invoiceUrl) {
        // This path subscribes with plain consumers, which have no onStart or onFinish hooks, so
        // loading is shown here and both consumers dismiss it.
        fragment.showLoading();
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .fetchRawBody(invoiceUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe((io.reactivex.rxjava3.functions.Consumer<ResponseBody>) response -> {
            fragment.dismissLoading();
            if (null != response) {
                // ResponseBody.bytes reads the whole file into memory and can throw. A throw
                // inside this consumer is routed by RxJava to the error consumer, which shows the
                // same toast.
                byte[] bytes = response.bytes();
                if (null != bytes) {
                    InvoiceView view = new InvoiceView(fragment.getActivity());
                    view.showPdfInvoice(fragment, order, invoiceUrl, bytes);
                    view.show();
                    return;
                }
            }
            ToastUtils.show("文件异常，无法查看");
        }, (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> {
            fragment.dismissLoading();
            ToastUtils.show("文件异常，无法查看");
        });
    }

    /**
     * 看看支付了没有
     */
    public static void checkPayment(BaseFragment fragment, OrderInfo order) {
        // Fetches a fresh copy of the order instead of trusting the local status, which may be
        // stale.
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .getOrder(ApiPaths.imgHost + ApiPaths.orderDetailPath + "/" + order.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseSucObserver<OrderInfo>() {
            @Override
            public void onStart() {
                fragment.showLoading();
            }

            @Override
            public void onFinish() {
                fragment.dismissLoading();
            }

            @Override
            public void onSuccess(OrderInfo order) {
                int status = order.getOrderStatus();
                if (status == 0) {
                    fragment.start(PayQrcodeFragment.newInstance(order));
                } else {
                    me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(fragment.getActivity()).post(new IndexedLabel(order.getId(), status));
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
            }

            @Override
            public void onException(Throwable e) {
            }
        });
    }

    /**
     * 查看物流
     */
    public static void showLogistics(BaseFragment fragment, OrderInfo order) {
        // The order id is appended as a path segment to the logistics URL.
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .listTraffic(ApiPaths.imgHost + ApiPaths.trafficInfoPath + "/" + order.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseSucListObserver<TrafficInfo>() {
            @Override
            public void onStart() {
                fragment.showLoading();
            }

            @Override
            public void onFinish() {
                fragment.dismissLoading();
            }

            @Override
            public void onSuccess(List<TrafficInfo> list) {
                // The dialog gets the carrier and waybill number from the local order and the
                // tracking entries from the response.
                if (null != list && list.size() > 0) {
                    // 有物流信息
                    TrafficListDialog dialog = new TrafficListDialog(fragment.getActivity());
                    dialog.setItems(order.getTrafficUnit(), order.getTrafficNumber(), list);
                    dialog.show();
                } else {
                    ToastUtils.show("暂无物流信息");
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // Even when the query fails, the carrier and waybill number from the local order
                // are shown, joined by a full-width colon.
                String str = order.getTrafficUnit() + "：" + order.getTrafficNumber();
                ActionButtonDialog dialog = new ActionButtonDialog(fragment.getActivity());
                dialog.setContent(str + "\n暂未查询到该运单的物流信息，请稍后重试！", "知道了", null);
                dialog.show();
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("查询失败，请稍后再试");
            }
        });
    }

    /**
     * 确认收货
     */
    public static void confirmReceipt(BaseFragment fragment, OrderInfo order, OrderActionListener listener) {
        // Confirmation is sent as a parameter map holding the order id and the current user name.
        RequestParams params = new RequestParams();
        params.put("orderId", order.getId());
        params.put("userName", UserInfoManager.getInstance().getUserName());
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .updateStatus(ApiPaths.imgHost + ApiPaths.processOrderPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseSucObserver<EmptyData>() {
            @Override
            public void onStart() {
                fragment.showLoading();
            }

            @Override
            public void onFinish() {
                fragment.dismissLoading();
            }

            @Override
            public void onSuccess(EmptyData data) {
                // Invoice type 1 maps to action 4 and every other type to 5, e.g. type 2 gives 5.
                int action = order.getInvoiceType() == 1 ? 4 : 5;
                if (null != listener) {
                    listener.onAction(action);
                }
            }

            @Override
            public void onException(Throwable e) {
            }

            @Override
            public void onFail(String errorCode, String msg) {
            }
        });
    }
}

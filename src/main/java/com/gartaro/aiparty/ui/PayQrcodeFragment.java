/*
 * Shows the payment QR code for one order and watches that order until it is paid, cancelled,
 * closed or times out. initView reads either a PayEntity or an OrderInfo from the arguments and
 * fills in the amount, the scan prompt and the code. It then starts two Rx streams: a repeating
 * order-status poll and a one-shot timer that fires at the order's deadline. Each stream keeps its
 * Disposable in a field, so a final status, the timeout and onDestroyView can stop it.
 * Cancellation, closure, timeout and a payment success that returns to an order screen are posted
 * on the activity-scoped event bus as an IndexedLabel. The refresh action only replaces the code
 * that is shown.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.entity.gson.PayEntity;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.YellowGradientTextView;

import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import app.util.ToastUtils;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RepeatWithDelay;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;
import app.ui.dialog.ActionButtonDialog;
import app.data.IndexedLabel;
import app.util.QrCodeUtils;
import androidx.lifecycle.Lifecycle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import rx.reactive.core.schedulers.SchedulerHelper;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 支付二维码
 */
public class PayQrcodeFragment extends BackPressFragment {

    @BindView(R.id.tv_amount)
    public YellowGradientTextView mTvAmount;
    @BindView(R.id.tv_pay_type)
    public TextView mTvPayType;
    @BindView(R.id.iv_qrcode)
    public ImageView mIvQrcode;
    @BindView(R.id.tv_pay_tip)
    public TextView mTvPayTip;
    @BindView(R.id.tv_refresh_pay)
    public TextView mTvRefreshPay;

    /**
     * After initView, a fragment built through either newInstance has exactly one of payEntity and
     * orderInfo non-null. Every method that needs the order id prefers payEntity.
     */
    public PayEntity payEntity;
    public OrderInfo orderInfo;
    /**
     * Handles for the poll and countdown subscriptions, set in each onSubscribe. They are set back
     * to null once a stream has been stopped on purpose, so callers check for null before
     * disposing.
     */
    public Disposable pollDisposable;
    public Disposable timerDisposable;

    /**
     * Builds the fragment for an existing order. initView then takes the OrderInfo branch, which
     * also decides whether the buyer-account tip is shown.
     */
    public static PayQrcodeFragment newInstance(OrderInfo orderInfo) {
        PayQrcodeFragment fragment = new PayQrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ORDER", orderInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment from a newly created payment. This argument wins over KEY_ORDER in
     * initView, pollOrderStatus, refreshPayCode and showTimeoutDialog.
     */
    public static PayQrcodeFragment newInstance(PayEntity payEntity) {
        PayQrcodeFragment fragment = new PayQrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", payEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_qrcode;
    }

    @Override
    public boolean onBackPressedSupport() {
        // The warning comes before the normal back handling, so system back matches the on-screen
        // back button.
        ToastUtils.show("当前订单未完成支付，可在个人中心查看");
        return super.onBackPressedSupport();
    }

    @OnClick({R.id.iv_back, R.id.tv_refresh_pay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ToastUtils.show("当前订单未完成支付，可在个人中心查看");
            pop();
        } else if (id == R.id.tv_refresh_pay) {
            refreshPayCode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The AutoDispose bindings only end at ON_DESTROY. Disposing here stops poll and timer
        // callbacks from writing to views after the view hierarchy is gone.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void initView() {
        // One of the two keys must be present, because the else branch below dereferences
        // orderInfo.
        payEntity = getArguments().getParcelable("KEY_INFO");
        orderInfo = getArguments().getParcelable("KEY_ORDER");

        int payType;
        int timeoutExpress;
        long createTime;
        double totalAmount;
        String qrCode;

        if (payEntity != null) {
            createTime = DateUtils.parseTime(payEntity.getCreateTime());
            timeoutExpress = payEntity.getTimeoutExpress();
            payType = payEntity.getPayType();
            qrCode = payEntity.getQrCode();
            totalAmount = payEntity.getTotalAmount();
        } else {
            createTime = DateUtils.parseTime(orderInfo.getCreateTime());
            timeoutExpress = orderInfo.getTimeoutExpress();
            payType = orderInfo.getPayType();
            qrCode = orderInfo.getQrCode();
            totalAmount = orderInfo.getTotalAmount();

            // Only the OrderInfo path sets the tip at start. For a PayEntity, the tip and the
            // refresh button keep their layout visibility until the first poll answer with status
            // 0.
            String buyerLoginId = orderInfo.getBuyerLoginId();
            if (!TextUtils.isEmpty(buyerLoginId)) {
                mTvPayTip.setText("请使用账号" + buyerLoginId + "付款，或者点击刷新");
                mTvPayTip.setVisibility(View.VISIBLE);
                mTvRefreshPay.setVisibility(View.VISIBLE);
            } else {
                mTvPayTip.setVisibility(View.GONE);
                mTvRefreshPay.setVisibility(View.GONE);
            }
        }

        // Values other than 1 and 2 leave the label's layout text unchanged.
        if (payType == 1) {
            mTvPayType.setText("请使用微信扫码支付");
        } else if (payType == 2) {
            mTvPayType.setText("请使用支付宝扫码支付");
        }

        showQrCode(qrCode);

        // The concatenation uses Double.toString, so 12.5 shows as ￥12.5 and 10 shows as ￥10.0.
        mTvAmount.setText("￥" + totalAmount);

        // Polling starts before the countdown. If the deadline has already passed, startCountdown
        // shows the timeout dialog at once, and that disposes the poll just started.
        pollOrderStatus();

        startCountdown(createTime, timeoutExpress);
    }

    /**
     * 订单超时倒计时
     */
    public final void startCountdown(long createTime, int timeoutExpress) {
        long now = DateUtils.nowMillis();
        // timeoutExpress is treated as minutes. For example, createTime T with 15 gives T + 900000
        // ms, and at now = T + 600000 the timer waits 300000 ms.
        long endTime = createTime + timeoutExpress * 60 * 1000;
        // A deadline that has already been reached, including a timeout of 0, skips the timer and
        // shows the dialog straight away.
        if (now >= endTime) {
            showTimeoutDialog();
            return;
        }
        // Observable.timer emits a single 0L after the delay. The result reaches the main thread
        // so the dialog can be built there.
        Observable.timer(endTime - now, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.bind(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        timerDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The timer has already emitted its only item, so this mainly clears the
                        // handle, leaving nothing for onDestroyView to dispose.
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                        timerDisposable = null;
                        showTimeoutDialog();
                    }

                    @Override
                    public void onError(Throwable exception) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 轮询订单状态
     */
    public final void pollOrderStatus() {

        // The id comes from payEntity when it is present, otherwise from orderInfo.
        String id = payEntity != null ? payEntity.getId() : orderInfo.getId();

        ApiClient.getApiService()
                .getOrder(ApiPaths.imgHost + ApiPaths.orderDetailPath + "/" + id)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(new RepeatWithDelay(1000, 3000))
                .retryWhen(new RetryWithDelay(1000, 3000))
                .to(AutoDisposeHelper.bind(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<OrderInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The handle is stored after calling super, so onSuccess,
                        // showTimeoutDialog and onDestroyView can end the repeating request.
                        pollDisposable = disposable;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(OrderInfo orderInfo) {
                        // The parameter shadows the orderInfo field, so the field keeps the data
                        // passed at creation. Status 0 means keep waiting; any other value ends
                        // polling.
                        int orderStatus = orderInfo.getOrderStatus();
                        if (orderStatus != 0) {
                            // Disposing first stops further repeats before the fragment pops.
                            if (pollDisposable != null) {
                                pollDisposable.dispose();
                            }
                            pollDisposable = null;

                            // Statuses 7 and 6 show the cancel and close messages, but both post
                            // IndexedLabel with 7. Every other nonzero status is handled as a
                            // successful payment.
                            if (orderStatus == 7) {
                                ToastUtils.show("订单已被取消");
                                EventBusActivityScope.getDefault(_mActivity).post(new IndexedLabel(orderInfo.getId(), 7));
                                pop();
                            } else if (orderStatus == 6) {
                                ToastUtils.show("订单已关闭");
                                EventBusActivityScope.getDefault(_mActivity).post(new IndexedLabel(orderInfo.getId(), 7));
                                pop();
                            } else {
                                ToastUtils.show("支付成功");
                                // If the previous fragment is an OrderFragment or an
                                // OrderDetailFragment, it is sent the id with 1 and revealed by
                                // pop. Otherwise this fragment is replaced by a new OrderFragment
                                // and nothing is posted.
                                ISupportFragment fragment = getPreFragment();
                                if (fragment instanceof OrderFragment
                                        || fragment instanceof OrderDetailFragment) {
                                    EventBusActivityScope.getDefault(_mActivity).post(new IndexedLabel(orderInfo.getId(), 1));
                                    pop();
                                } else {
                                    pop();
                                    start(new OrderFragment());
                                }
                            }
                        } else {
                            // While the order is unpaid, each poll answer rewrites the tip. A
                            // buyer account that appears in a later answer therefore shows the tip
                            // and the refresh button.
                            String buyerLoginId = orderInfo.getBuyerLoginId();
                            if (!TextUtils.isEmpty(buyerLoginId)) {
                                mTvPayTip.setText("请使用账号" + buyerLoginId + "付款，或者点击刷新");
                                mTvPayTip.setVisibility(View.VISIBLE);
                                mTvRefreshPay.setVisibility(View.VISIBLE);
                            } else {
                                mTvPayTip.setVisibility(View.GONE);
                                mTvRefreshPay.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Asks the server for a new code for the same order id and only swaps the image. The
     * countdown, the poll and the payEntity and orderInfo fields stay as they were, because the
     * callback parameter shadows the field.
     */
    public final void refreshPayCode() {

        String id = payEntity != null ? payEntity.getId() : orderInfo.getId();

        ApiClient.getApiService()
                .getPayEntity(ApiPaths.imgHost + ApiPaths.refreshOrderPath + "/" + id)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.bind(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PayEntity>() {
                    @Override
                    public void onStart() {
                        // The loading indicator opened here is closed in onFinish.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(PayEntity payEntity) {
                        showQrCode(payEntity.getQrCode());
                        // After a new code arrives, the account tip and the refresh button are
                        // hidden. A later poll with status 0 and a buyer account shows them again.
                        mTvPayTip.setVisibility(View.GONE);
                        mTvRefreshPay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Server-reported failures show the server's message; exceptions show a
                        // fixed retry hint instead.
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.show("刷新失败，请重试");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    public final void showQrCode(String qrCode) {
        // getDimension returns pixels as a float, which is truncated here. The same value is used
        // for width and height, so the bitmap is square.
        int qrCodeSize = (int) getResources().getDimension(R.dimen.qr_code_size);
        Bitmap bitmap = QrCodeUtils.createQrCode(qrCode, qrCodeSize, qrCodeSize, null);
        mIvQrcode.setImageBitmap(bitmap);
    }

    public final void showTimeoutDialog() {
        // Posts the timeout with 7, the same value used for cancellation, and stops polling so a
        // late status answer cannot pop the fragment from under the dialog.
        String id = payEntity != null ? payEntity.getId() : orderInfo.getId();
        EventBusActivityScope.getDefault(_mActivity).post(new IndexedLabel(id, 7));
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        pollDisposable = null;
        ActionButtonDialog dialog = new ActionButtonDialog(_mActivity);
        dialog.setContent("该订单已超时", "知道了", this::onTimeoutConfirmed);
        // Back presses and outside taps cannot dismiss the dialog, so its single button is the
        // only way out, and that button pops the fragment.
        dialog.getDialog().setCanceledOnTouchOutside(false);
        dialog.getDialog().setCancelable(false);
        dialog.show();
    }

    private void onTimeoutConfirmed(View view) {
        pop();
    }
}

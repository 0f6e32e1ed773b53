/*
 * Shows the signed-in user's order screen: organisation and user number, the default shipping
 * address, one personal and one company invoice, and the order list. Addresses, invoices and
 * orders each come from their own list request, built from ApiPaths and the user id. Each request
 * runs on the io scheduler, delivers on the main thread and is disposed at ON_DESTROY. Each
 * successful response refills a field (addressList, personalInvoice and companyInvoice, or
 * orderList) and then calls the matching refresh method, which redraws from that field. The
 * address and invoice editors are opened for a result, and that result triggers a reload; order
 * row actions update one row locally and then refetch all orders.
 */
package com.gartaro.aiparty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;
import app.data.IndexedLabel;
import app.ui.adapter.OrderAdapter;
import app.user.UserInfoManager;
import app.util.OrderActions;
import com.app.widget.decoration.DividerDecoration;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AddressInfo;
import com.gartaro.entity.gson.BillInfo;
import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderFragment extends BackPressFragment {

    /**
     * onFragmentResult tells the address and invoice editors apart by these two values, so they
     * must stay distinct.
     */
    private static final int REQUEST_FOR_ADDRESS = 2184;
    private static final int REQUEST_FOR_INVOICE = 34952;

    @BindView(R.id.iv_avatar)
    public QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_person_info)
    public TextView mTvPersonInfo;

    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.btn_address)
    public AppCompatButton mBtnAddress;
    @BindView(R.id.tv_person_name)
    public TextView mTvPersonName;
    @BindView(R.id.tv_change_person)
    public TextView mTvChangePerson;
    @BindView(R.id.tv_company_name)
    public TextView mTvCompanyName;
    @BindView(R.id.tv_change_company)
    public TextView mTvChangeCompany;

    @BindView(R.id.tv_order_title)
    public TextView mTvOrderTitle;
    @BindView(R.id.rv_order)
    public RecyclerView mRvOrder;
    @BindView(R.id.layout_content)
    public View mLayoutContent;
    @BindView(R.id.loading_view)
    public View mLoadingView;
    @BindView(R.id.layout_error)
    public View mLayoutError;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;


    /**
     * Stays the ArrayList created here and is only cleared and refilled, because onClick casts it
     * to ArrayList when handing it to AddressFragment; after refreshAddressUi it is ordered with
     * the highest default status first.
     */
    public List<AddressInfo> addressList = new ArrayList<>();
    /**
     * Null when the last invoice response held no entry of type 1; passed as-is to the personal
     * invoice editor, so the editor can receive null.
     */
    public BillInfo personalInvoice;
    /**
     * Same rule as personalInvoice, for entries of type 2.
     */
    public BillInfo companyInvoice;

    /**
     * Cleared and refilled but never reassigned; refreshOrderUi builds the adapter from this same
     * object, and the click handlers index it with adapter positions.
     */
    public List<OrderInfo> orderList = new ArrayList<>();
    /**
     * Null until the first successful order load; refreshOrderUi uses that null to choose between
     * one-time list setup and a plain data refresh.
     */
    public OrderAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {


    }


    /**
     * Undoes the registration made in onLazyInitView, so the activity-scoped bus stops delivering
     * events to this fragment once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    /**
     * Registers for events, fills the person line and starts the address and invoice requests;
     * orders are left to onSupportVisible.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBusActivityScope.getDefault(_mActivity).register(this);
        setPersonInfo();
        loadAddresses();
        loadInvoices();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every call rather than once, so orders changed on another screen are
        // refetched; rows already shown stay visible while this runs, because loading is only
        // shown when content is hidden.
        loadOrders();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Address results reload whatever the result code, while invoice results reload only on
        // RESULT_OK, so a cancelled invoice edit keeps the current invoices.
        if (requestCode == REQUEST_FOR_ADDRESS) {
            loadAddresses();
        } else if (requestCode == REQUEST_FOR_INVOICE && resultCode == Activity.RESULT_OK) {
            loadInvoices();
        }
    }

    @OnClick({R.id.btn_address, R.id.iv_back, R.id.tv_change_person, R.id.tv_change_company, R.id.tv_refresh, R.id.iv_service, R.id.tv_order_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                startForResult(AddressFragment.newInstance((ArrayList<AddressInfo>) addressList, false), REQUEST_FOR_ADDRESS);
                break;
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_change_person:
                // The 1 and 2 passed to EditBillFragment match the invoiceType values that
                // loadInvoices sorts into personalInvoice and companyInvoice.
                startForResult(EditBillFragment.newInstance(1, personalInvoice), REQUEST_FOR_INVOICE);
                break;
            case R.id.tv_change_company:
                startForResult(EditBillFragment.newInstance(2, companyInvoice), REQUEST_FOR_INVOICE);
                break;
            case R.id.tv_refresh:
                loadOrders();
                break;
            case R.id.iv_service:
                OrderActions.loadCustomerService(this);
                break;
            case R.id.tv_order_center:
                start(new XxPersonalFragment());
                break;
        }

    }

    /**
     * Fetches the user's shipping addresses and, on success, replaces addressList and redraws the
     * address card. The failure and exception callbacks do nothing, so a failed request leaves the
     * previous list and text in place.
     */
    public final void loadAddresses() {

        ApiClient.getApiService()
                .listAddresses(ApiPaths.imgHost + ApiPaths.shipAddressListPath + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1000, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<AddressInfo>() {
                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(List<AddressInfo> list) {
                        // Cleared before the null check, so a null response shows the
                        // empty-address state instead of stale entries.
                        addressList.clear();
                        if (list != null) {
                            addressList.addAll(list);
                        }
                        refreshAddressUi();
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Fetches the user's invoices and keeps at most one of each kind; failures leave both fields
     * and their labels unchanged.
     */
    public final void loadInvoices() {

        ApiClient.getApiService()
                .listBills(ApiPaths.imgHost + ApiPaths.invoiceListPath + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1000, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<BillInfo>() {
                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(List<BillInfo> billInfoList) {
                        // Reset first, so an invoice that no longer comes back is shown as not
                        // added.
                        personalInvoice = null;
                        companyInvoice = null;
                        if (billInfoList != null && billInfoList.size() > 0) {
                            for (BillInfo billInfo : billInfoList) {
                                // Entries of any other type are ignored; if several share a type,
                                // the last one wins, e.g. types [1, 2, 1] leave personalInvoice as
                                // the third entry.
                                if (billInfo.getInvoiceType() == 1) {
                                    personalInvoice = billInfo;
                                } else if (billInfo.getInvoiceType() == 2) {
                                    companyInvoice = billInfo;
                                }
                            }
                        }
                        refreshInvoiceUi();
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Fetches the order list, adding "/-1" to the path after the user id. Unlike the other two
     * loads, its callbacks also switch between the loading, error and content views, and it passes
     * 3 as RetryWithDelay's first argument instead of 1000.
     */
    public final void loadOrders() {
        ApiClient.getApiService()
                .listOrders(ApiPaths.imgHost + ApiPaths.orderListPath + "/" + UserInfoManager.getInstance().getUserId2() + "/-1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OrderInfo>() {
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // A hidden content layout means no order list has been shown yet, so only
                        // then does a failure replace the screen with the error view; after one
                        // success, later failures keep the old list visible.
                        if (mLayoutContent.getVisibility() == View.GONE) {
                            showError();
                        }
                    }

                    @Override
                    public void onSuccess(List<OrderInfo> list) {
                        // Refilled in place so the list object stays the same; refreshOrderUi runs
                        // before showContent so the title and rows are current when the layout
                        // appears.
                        orderList.clear();
                        if (list != null) {
                            orderList.addAll(list);
                        }
                        refreshOrderUi();
                        showContent();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        if (mLayoutContent.getVisibility() == View.GONE) {
                            showError();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {
                        // Same check as the failure paths: the loading view replaces the screen
                        // only before the first success, so refreshes from tv_refresh,
                        // onSupportVisible or a status change update the list without hiding it.
                        if (mLayoutContent.getVisibility() == View.GONE) {
                            showListLoading();
                        }
                    }
                });

    }

    /**
     * Puts the organisation name and the user number on two lines of the person info text.
     */
    public final void setPersonInfo() {
        String orgName = UserInfoManager.getInstance().getOrgName();

        String userNo = UserInfoManager.getInstance().getUserNo2();

        mTvPersonInfo.setText(orgName + "\n" + userNo);
    }


    public final void showDefaultAddress(AddressInfo info) {
        String inventorCity = info.getInventorCity();
        String detailAddress = info.getDetailedAddress();
        String consignee = info.getConsignee();
        String consignPhone = info.getConsigneePhone();

        // City and detailed address are joined with no separator, and consignee and phone are
        // separated by four spaces, below a fixed first line.
        mTvAddress.setText("默认：\n" + inventorCity + detailAddress + "\n" + consignee + "    " + consignPhone);

    }

    /**
     * With no addresses it shows fixed placeholder texts; otherwise it shows the address that
     * sorts first.
     */
    public final void refreshAddressUi() {
        if (addressList.size() == 0) {
            mTvAddress.setText("暂未设置收货地址");
            mBtnAddress.setText("添加");
        } else {
            mBtnAddress.setText("编辑");
            // Sorts by descending default status; Collections.sort is stable, so equal statuses
            // keep server order. For example, statuses [0, 1, 0] become [1, 0, 0], and the former
            // middle entry is shown. This reorders addressList itself, which is the list
            // AddressFragment later receives.
            Collections.sort(addressList, (o1, o2) -> o2.getDefaultStatus() - o1.getDefaultStatus());
            AddressInfo defaultAddress = addressList.get(0);
            showDefaultAddress(defaultAddress);
        }
    }

    /**
     * Each invoice kind is drawn independently: a present invoice shows its name with one button
     * label, and a missing one shows placeholder text with the other label.
     */
    public final void refreshInvoiceUi() {
        if (personalInvoice != null) {
            mTvPersonName.setText("个人发票：" + personalInvoice.getInvoiceName());
            mTvChangePerson.setText("修改");
        } else {
            mTvPersonName.setText("个人发票：未添加");
            mTvChangePerson.setText("添加");
        }

        if (companyInvoice != null) {
            mTvCompanyName.setText("单位发票：" + companyInvoice.getInvoiceName());
            mTvChangeCompany.setText("修改");
        } else {
            mTvCompanyName.setText("单位发票：未添加");
            mTvChangeCompany.setText("添加");
        }
    }

    /**
     * Each of these three methods leaves exactly one of content, loading and error visible; the
     * order callbacks read mLayoutContent's visibility to tell whether a list has been shown yet.
     */
    public final void showContent() {
        mLayoutContent.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    public final void showError() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mTvEmptyInfo.setText("加载失败，请刷新~");
    }

    public final void showListLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * The title embeds orderList.size(). The first call configures the RecyclerView and creates
     * the adapter; later calls only notify it, since orderList was refilled in place.
     */
    public final void refreshOrderUi() {

        String orderTitle = "我的订单（" + orderList.size() + "）";
        mTvOrderTitle.setText(orderTitle);
        if (orderAdapter == null) {
            ((SimpleItemAnimator) mRvOrder.getItemAnimator()).setSupportsChangeAnimations(false);
            mRvOrder.setLayoutManager(new LinearLayoutManager(_mActivity));

            DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
            builder.setColor(getResources().getColor(R.color.common_divider_color));
            builder.setHeight(getResources().getDimensionPixelSize(R.dimen.divider_height_common_size));

            DividerDecoration itemDecoration = builder.build();
            mRvOrder.addItemDecoration(itemDecoration);

            orderAdapter = new OrderAdapter(orderList);

            // The footer is inflated without a parent and attached once, with the adapter, so
            // later refreshes do not add more footers.
            View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.item_order_footer, null);
            orderAdapter.addFooterView(footerView);

            // Three click routes are wired: the adapter's own child listener opens the order
            // detail, a whole-row click also opens it, and the two ids registered below are routed
            // to onOrderChildClick.
            orderAdapter.setChildClickListener((position, status) -> openOrderDetailAt(position, status));

            orderAdapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));

            orderAdapter.addChildClickViewIds(R.id.tv_order_1, R.id.tv_order_2);

            orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onOrderChildClick(adapter, view, position));
            mRvOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Each button hands the order at this position to OrderActions, with a callback that writes
     * the new status back into that same position.
     */
    private void onOrderChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_order_1:
                OrderActions.handleOrderStatusClick(this, orderList.get(position), (status) -> updateOrderStatus(position, status));
                break;
            case R.id.tv_order_2:
                OrderActions.handleOrderSecondaryClick(this, orderList.get(position), (status) -> updateOrderStatusFromDialog(position, status));
                break;
        }

    }

    private void onOrderItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        start(OrderDetailFragment.newInstance(orderList.get(position)));
    }

    /**
     * Same steps as updateOrderStatus; used as the callback from handleOrderSecondaryClick.
     */
    private void updateOrderStatusFromDialog(int position, int orderStatus) {
        orderList.get(position).setOrderStatus(orderStatus);
        orderAdapter.notifyItemChanged(position);
        loadOrders();
    }

    /**
     * Sets the status on the row so notifyItemChanged redraws it at once, then loadOrders
     * refetches the list; that response replaces orderList and redraws every row. The position is
     * the one captured when the button was pressed.
     */
    private void updateOrderStatus(int position, int orderStatus) {
        orderList.get(position).setOrderStatus(orderStatus);
        orderAdapter.notifyItemChanged(position);
        loadOrders();
    }

    /**
     * The status argument is not used; the detail page receives only the order at this position.
     */
    private void openOrderDetailAt(int position, int orderStatus) {
        start(OrderDetailFragment.newInstance(orderList.get(position)));
    }


    /**
     * Receives IndexedLabel events on the activity-scoped bus between onLazyInitView and
     * onDestroyView, and changes no state.
     */
    @Subscribe
    public void onPayEvent(IndexedLabel tag) {
    }
}

/*
 * Shows the signed-in user's shopping cart, lets them pick items, quantities, a shipping address,
 * invoice options and a payment method, and then creates a payment order. Loading runs as a chain:
 * reloadCart fills the list; if no addresses are cached yet it calls loadAddresses, which calls
 * loadBills, and only loadBills finally reveals the content. The fragment keeps the cart items,
 * address list, chosen address and the two invoice records in fields that every request callback
 * reads and writes. Each request is disposed at ON_DESTROY, so its callbacks do not run against
 * views after the fragment is destroyed.
 */
package com.gartaro.aiparty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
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

import app.ui.base.BackPressFragment;
import app.ui.dialog.ConfirmDialog;
import app.util.ActivateStore;
import app.util.OrderActions;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.adapter.CartAdapter;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.AddressInfo;
import com.gartaro.entity.gson.BillInfo;
import com.gartaro.entity.gson.CartInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PayEntity;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.YellowGradientTextView;
import app.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Extends BackPressFragment, whose lifecycle calls getLayoutId for the layout and onLazyInitView
 * for the first cart load; the bound views are switched between loading, error/empty and content
 * states by the show* helpers at the end.
 */
public class CartFragment extends BackPressFragment {
    @BindView(R.id.layout_error)
    public View mLayoutError;
    @BindView(R.id.layout_content)
    public View mLayoutContent;
    @BindView(R.id.loading6)
    public View mLoadingView;
    @BindView(R.id.tv_cart_count)
    public YellowGradientTextView mTvCartCount;
    @BindView(R.id.rv_product)
    public RecyclerView mRvProduct;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.btn_address)
    public AppCompatButton mBtnAddress;
    @BindView(R.id.rb_net)
    public RadioButton mRbNet;
    @BindView(R.id.rb_paper)
    public RadioButton mRbPaper;
    @BindView(R.id.rb_person)
    public RadioButton mRbPerson;
    @BindView(R.id.rb_company)
    public RadioButton mRbCompany;
    @BindView(R.id.tv_person_name)
    public TextView mTvPersonName;
    @BindView(R.id.tv_change_person)
    public TextView mTvChangePerson;
    @BindView(R.id.tv_company_name)
    public TextView mTvCompanyName;
    @BindView(R.id.tv_change_company)
    public TextView mTvChangeCompany;
    @BindView(R.id.rb_ali)
    public RadioButton mRbAli;
    @BindView(R.id.rb_wx)
    public RadioButton mRbWx;
    @BindView(R.id.tv_amount)
    public TextView mTvAmount;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;

    /**
     * The single list behind the cart adapter; reloadCart refills it in place rather than
     * replacing it, and its size doubles as the "first load" flag for loading and failure
     * handling.
     */
    private List<CartInfo> cartItems = new ArrayList<>();
    private CartAdapter adapter;
    /**
     * Addresses from the last successful fetch, sorted by refreshAddressSelection; reloadCart only
     * fetches addresses while this list is empty.
     */
    private List<AddressInfo> addresses = new ArrayList<>();
    /**
     * Address sent as shipAddressId on submit; kept across address reloads as long as an address
     * with the same id is still returned.
     */
    private AddressInfo selectedAddress;
    /**
     * Latest invoice record whose invoice type is 1, or null when none exists; submitOrder refuses
     * the personal option while this is null.
     */
    private BillInfo personBill;
    /**
     * Latest invoice record whose invoice type is 2, or null; if the server returns several of one
     * type, the last one in the list wins.
     */
    private BillInfo companyBill;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The first cart load runs on lazy init rather than in initView, so it waits for
        // BackPressFragment's lazy-init callback.
        super.onLazyInitView(savedInstanceState);
        reloadCart();
    }

    // 2184: address picker, 34952: invoice editor
    @Override
    public void onFragmentResult(int requestCode, int result, Bundle arguments) {
        super.onFragmentResult(requestCode, result, arguments);
        switch (requestCode) {
            // Address reload runs whatever the result, because the picker may have added or edited
            // addresses even when the user backs out. refreshAddressSelection then keeps the
            // picked address if its id is still listed.
            case 2184:
                if (result == Activity.RESULT_OK) {
                    this.selectedAddress = arguments.getParcelable("KEY_INFO");
                    showSelectedAddress();
                }
                loadAddresses();
                break;
            case 34952:
                if (result == Activity.RESULT_OK) {
                    // Only a saved edit refetches invoices; a cancelled editor leaves personBill
                    // and companyBill as they were.
                    loadBills();
                }
                break;
        }
    }

    @OnClick({R.id.btn_cart_1, R.id.iv_control, R.id.btn_cart_2, R.id.btn_cart_3, R.id.tv_cart_1, R.id.tv_cart_2, R.id.tv_common_9})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cart_2) {
            OrderActions.loadCustomerService(this);

        } else if (i == R.id.btn_cart_1) {
            AddressFragment fragment = AddressFragment.newInstance((ArrayList<AddressInfo>) addresses, true);
            startForResult(fragment, 2184);

        } else if (i == R.id.iv_control) {
            pop();

        } else if (i == R.id.tv_cart_2) {
            // tv_cart_2 edits the personal invoice (type 1) and tv_cart_1 the company one (type
            // 2), matching the types that loadBills sorts into the two fields; a null bill opens
            // the editor empty.
            startForResult(EditBillFragment.newInstance(1, personBill), 34952);

        } else if (i == R.id.tv_cart_1) {
            startForResult(EditBillFragment.newInstance(2, companyBill), 34952);

        } else if (i == R.id.btn_cart_3) {
            submitOrder();

        } else if (i == R.id.tv_common_9) {
            reloadCart();

        }
    }

    /**
     * Fetches the user's shipping addresses, then always goes on to loadBills on success, so
     * content appears only after both lists have loaded.
     */
    private void loadAddresses() {
        ApiClient.getApiService().listAddresses(ApiPaths.imgHost + ApiPaths.shipAddressListPath
                        + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<AddressInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<AddressInfo> result) {
                        // Clears before adding so the list mirrors the server; a null result
                        // leaves it empty and refreshAddressSelection shows the no-address text.
                        addresses.clear();
                        if (result != null) {
                            addresses.addAll(result);
                        }

                        refreshAddressSelection();
                        loadBills();
                    }

                    @Override
                    public void onFail(String failTitle, String failMsg) {
                        // The error screen is shown only while the full-screen loader is still up,
                        // which happens only on the first load. Later failures leave the existing
                        // content on screen.
                        if (mLoadingView.getVisibility() == View.VISIBLE) {
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (mLoadingView.getVisibility() == View.VISIBLE) {
                            showLoadFailed();
                        }
                    }
                });
    }

    /**
     * Fetches the user's invoice records and sorts them into personBill and companyBill; this is
     * the last step of the load chain and the one that calls showContent.
     */
    private void loadBills() {
        ApiClient.getApiService().listBills(ApiPaths.imgHost + ApiPaths.invoiceListPath
                        + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<BillInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<BillInfo> result) {
                        // Both fields are reset first, so an invoice deleted on the server
                        // disappears from the labels instead of lingering.
                        personBill = null;
                        companyBill = null;
                        if (result != null && result.size() > 0) {
                            for (BillInfo billInfo : result) {
                                // invoice type 1: personal, 2: company
                                if (billInfo.getInvoiceType() == 1) {
                                    personBill = billInfo;
                                } else if (billInfo.getInvoiceType() == 2) {
                                    companyBill = billInfo;
                                }
                            }
                        }
                        updateInvoiceLabels();
                        showContent();
                    }

                    @Override
                    public void onFail(String failTitle, String failMsg) {
                        if (mLoadingView.getVisibility() == View.VISIBLE) {
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (mLoadingView.getVisibility() == View.VISIBLE) {
                            showLoadFailed();
                        }
                    }
                });
    }

    /**
     * Sets the address row's button label and chooses selectedAddress, keeping the current choice
     * when it is still present.
     */
    private void refreshAddressSelection() {
        if (addresses.size() == 0) {
            mTvAddress.setText("暂未设置收货地址");
            mBtnAddress.setText("添加");
            return;
        }

        mBtnAddress.setText("切换");
        // Sorts descending by defaultStatus, e.g. statuses [0, 1, 0] become [1, 0, 0], so the
        // fallback addresses.get(0) below is the entry with the highest status.
        Collections.sort(addresses, (t1, t2) -> t2.getDefaultStatus() - t1.getDefaultStatus());
        if (selectedAddress != null) {
            for (AddressInfo addressInfo : addresses) {
                // Matching is by id, not by object, because the list holds fresh objects after
                // every fetch; a match returns early and leaves the displayed text unchanged.
                if (addressInfo.getId().equals(selectedAddress.getId())) {
                    return;
                }
            }
        }

        selectedAddress = addresses.get(0);
        showSelectedAddress();
    }

    /**
     * Requires selectedAddress to be non-null; both callers set it just before calling.
     */
    private void showSelectedAddress() {
        String province = selectedAddress.getInventorCity();
        String detailedAddress = selectedAddress.getDetailedAddress();
        String name = selectedAddress.getConsignee();
        String phone = selectedAddress.getConsigneePhone();
        mTvAddress.setText(province + detailedAddress + "\n" + name + "    " + phone);
    }

    /**
     * Each invoice row shows the stored name with an edit label, or a not-added text with an add
     * label; these texts are what tv_cart_1 and tv_cart_2 display.
     */
    private void updateInvoiceLabels() {
        if (personBill != null) {
            mTvPersonName.setText("个人发票：" + personBill.getInvoiceName());
            mTvChangePerson.setText("修改");
        } else {
            mTvPersonName.setText("个人发票：未添加");
            mTvChangePerson.setText("添加");
        }

        if (companyBill != null) {
            mTvCompanyName.setText("单位发票：" + companyBill.getInvoiceName());
            mTvChangeCompany.setText("修改");
        } else {
            mTvCompanyName.setText("单位发票：未添加");
            mTvChangeCompany.setText("添加");
        }
    }

    /**
     * Fetches the cart and merges it into cartItems; also called after every quantity change or
     * removal and from the refresh button on the error screen.
     */
    private void reloadCart() {
        ApiClient.getApiService().listCart(ApiPaths.imgHost + ApiPaths.trolleyListPath
                        + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<CartInfo>() {
                    @Override
                    public void onStart() {
                        // Only an empty list triggers the full-screen loader, so refreshes after
                        // edits keep the list visible instead of blanking it.
                        if (cartItems.size() == 0) {
                            showLoading6();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<CartInfo> result) {
                        if (result != null) {
                            // On the first fill, items whose status is 1 come in pre-checked;
                            // later reloads ignore status and use the old selection instead.
                            if (cartItems.size() == 0) {
                                for (CartInfo cartInfo : result) {
                                    if (cartInfo.getStatus() == 1) {
                                        cartInfo.setCheck(true);
                                    }
                                    cartItems.add(cartInfo);
                                }

                            } else {
                                // keep the previous selection across reloads
                                List<String> checkIds = new ArrayList<>();
                                for (CartInfo cartInfo : cartItems) {
                                    if (cartInfo.isCheck()) {
                                        checkIds.add(cartInfo.getId());
                                    }
                                }

                                cartItems.clear();
                                for (CartInfo cartInfo : result) {
                                    if (checkIds.contains(cartInfo.getId())) {
                                        cartInfo.setCheck(true);
                                    }
                                    cartItems.add(cartInfo);
                                }
                            }


                        } else {
                            cartItems.clear();
                        }

                        // An empty cart stops the chain here, so addresses and invoices are never
                        // fetched for an empty cart.
                        if (cartItems.size() == 0) {
                            showEmpty();
                        } else {
                            setupAdapter();
                            // Addresses are fetched only once they are missing; after that a
                            // reload shows content directly without refetching addresses or
                            // invoices.
                            if (addresses.size() == 0) {
                                loadAddresses();
                            } else {
                                showContent();
                            }
                        }
                    }

                    @Override
                    public void onFail(String failTitle, String failMsg) {
                        // As in the address and invoice loaders, a failed refresh with items
                        // already shown keeps the old list silently.
                        if (cartItems.size() == 0) {
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (cartItems.size() == 0) {
                            showLoadFailed();
                        }
                    }
                });
    }

    /**
     * First call configures the RecyclerView and creates the adapter over cartItems; later calls
     * just refresh it. Both paths end by recomputing the totals.
     */
    private void setupAdapter() {
        if (adapter == null) {
            ((SimpleItemAnimator) mRvProduct.getItemAnimator()).setSupportsChangeAnimations(false);
            mRvProduct.setLayoutManager(new LinearLayoutManager(_mActivity));
            DividerDecoration.Builder builder = new DividerDecoration.Builder(_mActivity);
            builder.setColor(getResources().getColor(R.color.divider_light));
            builder.setDividerSize(getResources().getDimensionPixelSize(R.dimen.grid_spacing));
            DividerDecoration decoration = builder.build();
            mRvProduct.addItemDecoration(decoration);

            adapter = new CartAdapter(cartItems);
            adapter.addChildClickViewIds(R.id.image_select, R.id.delete, R.id.add, R.id.view_cart_1);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.image_select:
                        // Toggles selection only on the client; it changes the amount shown but
                        // sends no request.
                        cartItems.get(position).setCheck(!cartItems.get(position).isCheck());
                        CartFragment.this.adapter.notifyItemChanged(position);
                        updateTotal();
                        break;

                    case R.id.delete:
                        changeCommodityNum(position, -1);
                        break;

                    case R.id.add:
                        changeCommodityNum(position, 1);
                        break;

                    case R.id.view_cart_1:
                        showRemoveDialog(position);
                        break;

                }
            });
            mRvProduct.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        updateTotal();
    }

    /**
     * Sends the change as a delta (+1 or -1), not as the new count, then applies the same delta
     * locally and reloads. The reload brings in whatever quantity the server actually stored.
     */
    private void changeCommodityNum(int position, int changeValue) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("shopTrolleyId", cartItems.get(position).getId());
        requestParams.addProperty("commodityNum", changeValue);

        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.updateTrolleyCountPath,
                requestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData result) {
                        // Position was captured at click time and is reused here after the request
                        // returns, so it assumes the list has not changed in between.
                        cartItems.get(position).setCommodityNum(cartItems.get(position).getCommodityNum() + changeValue);
                        adapter.notifyItemChanged(position);
                        updateTotal();
                        reloadCart();
                    }

                    @Override
                    public void onFail(String failTitle, String failMsg) {
                        ToastUtils.showToast(failMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("操作失败，请重试");
                    }
                });
    }

    private void showRemoveDialog(int pos) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent("确定将该商品移出购物车？", "取消", "确定",
                v -> removeItem(pos), null);
        dialog.show();
    }

    /**
     * Removes one item by sending its id in an "ids" array, after the user confirms in
     * showRemoveDialog.
     */
    private void removeItem(int position) {
        JsonObject requestParams = new JsonObject();
        JsonArray paramList = new JsonArray();
        paramList.add(cartItems.get(position).getId());
        requestParams.add("ids", paramList);

        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.deleteTrolleyPath,
                requestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData result) {
                        // The row is removed through the adapter before the totals are recomputed,
                        // and the following reloadCart resyncs the list with the server, keeping
                        // checked items by id.
                        CartFragment.this.adapter.remove(position);
                        updateTotal();
                        reloadCart();
                    }

                    @Override
                    public void onFail(String failTitle, String failMsg) {
                        ToastUtils.showToast(failMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("删除失败，请重试");
                    }
                });
    }

    /**
     * The header counts every row, checked or not, while the amount adds price times quantity over
     * checked rows only.
     */
    private void updateTotal() {
        int itemNum = cartItems.size();
        if (itemNum > 0) {
            mTvCartCount.setText("购物清单（" + itemNum + "）");
        } else {
            mTvCartCount.setText("购物清单");
        }

        BigDecimal bigDecimal = null;
        for (CartInfo cartInfo : cartItems) {
            if (cartInfo.isCheck()) {
                // Going through String.valueOf makes BigDecimal use the short decimal text of the
                // double rather than its exact binary value, so 19.9 stays 19.9 instead of a long
                // binary expansion.
                BigDecimal temp = new BigDecimal(String.valueOf(cartInfo.getCommodityPrice()));
                BigDecimal mulBigDecimal = temp.multiply(new BigDecimal(String.valueOf(cartInfo.getCommodityNum())));
                if (bigDecimal != null) {
                    bigDecimal = bigDecimal.add(mulBigDecimal);
                } else {
                    bigDecimal = mulBigDecimal;
                }
            }
        }

        // Example: one checked item at 19.9 with quantity 3 gives 59.7, shown as "￥59.70"; with
        // nothing checked bigDecimal stays null and the fixed zero text is used.
        if (bigDecimal != null) {
            mTvAmount.setText("￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            mTvAmount.setText("￥0.00");
        }
    }

    /**
     * Checks the order inputs in a fixed order and stops at the first failure with a toast; only
     * when all pass does it build the request and open PayQrcodeFragment with the result.
     */
    private void submitOrder() {
        JsonObject requestParams = new JsonObject();
        JsonArray paramList = new JsonArray();
        for (CartInfo cartInfo: cartItems) {
            if (cartInfo.isCheck()) {
                paramList.add(cartInfo.getId());
            }
        }

        if (paramList.size() == 0) {
            ToastUtils.showToast("请选择下单商品");
            return;
        }
        if (selectedAddress == null) {
            ToastUtils.showToast("请选择配送地址");
            return;
        }

        if (!mRbNet.isChecked() && !mRbPaper.isChecked()) {
            ToastUtils.showToast("请选择发票类型");
            return;
        }
        if (!mRbPerson.isChecked() && !mRbCompany.isChecked()) {
            ToastUtils.showToast("请选择发票信息类型");
            return;
        }
        // An invoice kind with no stored record blocks the order, so the invoiceId added below is
        // always present once these checks pass.
        if (mRbPerson.isChecked() && personBill == null) {
            ToastUtils.showToast("请添加个人发票信息");
            return;
        }
        if (mRbCompany.isChecked() && companyBill == null) {
            ToastUtils.showToast("请添加单位发票信息");
            return;
        }
        if (!mRbAli.isChecked() && !mRbWx.isChecked()) {
            ToastUtils.showToast("请选择付款方式");
            return;
        }

        requestParams.add("shopTrolleyIds", paramList);
        requestParams.addProperty("userId", UserInfoManager.getInstance().getUserId2());
        requestParams.addProperty("userName", UserInfoManager.getInstance().getUserNo2());
        requestParams.addProperty("shipAddressId", selectedAddress.getId());
        // invoice type 1: electronic, 2: paper
        int type = 0;
        if (mRbNet.isChecked()) {
            type = 1;
        } else if (mRbPaper.isChecked()) {
            type = 2;
        }
        requestParams.addProperty("invoiceType", type);

        if (mRbPerson.isChecked() && personBill != null) {
            requestParams.addProperty("invoiceId", personBill.getId());
        } else if (mRbCompany.isChecked() && companyBill != null) {
            requestParams.addProperty("invoiceId", companyBill.getId());
        }

        // The amount is taken back from the label, which updateTotal always starts with the
        // one-character currency sign; dropping it leaves a number such as "59.70" for
        // Double.valueOf.
        String amount = mTvAmount.getText().toString().substring(1);
        requestParams.addProperty("totalAmount", Double.valueOf(amount));
        // pay type 1: WeChat, 2: Alipay
        int payType = 0;
        if (mRbWx.isChecked()) {
            payType = 1;
        } else if (mRbAli.isChecked()) {
            payType = 2;
        }
        requestParams.addProperty("payType", payType);

        String code = null;
        ActivateResult activateResult = ActivateStore.getActivateResult();
        if (activateResult != null) {
            code = activateResult.getProduct_code_name();
        }
        // An absent activation result or an empty code sends an empty deviceNumber rather than
        // leaving the field out.
        if (TextUtils.isEmpty(code)) {
            requestParams.addProperty("deviceNumber", "");
        } else {
            requestParams.addProperty("deviceNumber", code);
        }

        ApiClient.getApiService().createPayment(ApiPaths.imgHost + ApiPaths.precreateOrderPath,
                requestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PayEntity>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(PayEntity result) {
                        // On success the payment result goes straight to the QR-code screen; the
                        // cart is not reloaded here.
                        start(PayQrcodeFragment.newInstance(result));
                    }

                    @Override
                    public void onFail(String failTitle, String failMsg) {
                        ToastUtils.showToast(failMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("下单失败，请重试");
                    }
                });
    }

    /**
     * Each show* helper sets all three containers, so exactly one of content, loader or error
     * layout is visible after any call.
     */
    private void showContent() {
        mLayoutContent.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * The empty cart and a load failure share the error layout and differ only in its message
     * text; the shared layout also holds the tv_common_9 refresh button.
     */
    private void showEmpty() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mTvEmptyInfo.setText("购物车暂未添加商品哦~");
    }

    private void showLoadFailed() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mTvEmptyInfo.setText("加载失败，请刷新~");
    }

    /**
     * Full-screen loader used only on the first cart load; the per-action requests use showLoading
     * and dismissLoading instead.
     */
    private void showLoading6() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }
}

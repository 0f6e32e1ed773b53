/*
 * Shows the user's shipping addresses in a list, beside a slide-out edit panel that hosts a child
 * EditAddressFragment, and in select mode returns a tapped address to the caller. initView reads
 * the select flag and an initial list from the arguments, builds the adapter over the shared
 * addressList, and picks the content or empty state. loadAddressList and deleteAddress fetch or
 * remove entries over the API and change that same list in place before notifying the adapter. The
 * show*State methods swap the visibility of the content, loading and error layouts, and the edit
 * panel is opened by a width animation of mClEdit to editWidth.
 */
package com.gartaro.aiparty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AddressInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.YellowGradientTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter.AddressAdapter;
import app.util.AnimUtil;
import app.ui.base.BackPressFragment;
import app.ui.dialog.ConfirmDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 地址列表界面
 */
public class AddressFragment extends BackPressFragment {

    @BindView(R.id.rvAddress)
    public RecyclerView mRvAddress;
    @BindView(R.id.clList)
    public View mClList;
    @BindView(R.id.tvEmptyInfo)
    public TextView mTvEmptyInfo;
    @BindView(R.id.clEdit)
    public ConstraintLayout mClEdit;
    @BindView(R.id.tvEdit)
    public YellowGradientTextView mTvEdit;
    @BindView(R.id.layoutContent)
    public View mLayoutContent;
    @BindView(R.id.loadingView)
    public View mLoadingView;
    @BindView(R.id.layoutError)
    public View mLayoutError;

    /**
     * 模式 是否是选择模式（选择地址，然后带地址数据返回）
     */
    public boolean isSelectMode;
    /**
     * Child fragment loaded into fragment_container in initView; the add and edit actions hand it
     * the address to edit, or null for a new one.
     */
    public EditAddressFragment editFragment;
    /**
     * Shared by the adapter and both network callbacks; initView replaces it with the argument
     * list, so the adapter must be built after that assignment.
     */
    public List<AddressInfo> addressList = new ArrayList<>();
    public AddressAdapter adapter;
    /**
     * Forty percent of the screen width in pixels, set in initView; a 1080-pixel-wide screen gives
     * 432.0, cast to 432 when animating.
     */
    public double editWidth;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address;
    }

    @OnClick({R.id.llBack, R.id.tvAdd, R.id.tvRetry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                pop();
                break;
            case R.id.tvAdd:
                mTvEdit.setText("添加地址");
                editFragment.setAddressInfo(null);
                // Animates only while the panel is GONE, so a tap while it is already open just
                // swaps the address shown in it.
                if (mClEdit.getVisibility() == View.GONE) {
                    AnimUtil.toggleWidthAnimation(mClEdit, (int) editWidth);
                }
                break;
            case R.id.tvRetry:
                loadAddressList();
                break;
        }
    }

    /**
     * The keys KEY_SELECT and KEY_INFO must match the ones initView reads back.
     */
    public static AddressFragment newInstance(
            ArrayList<AddressInfo> addressInfos, boolean isSelectMode) {
        AddressFragment fragment = new AddressFragment();
        Bundle b = new Bundle();
        b.putBoolean("KEY_SELECT", isSelectMode);
        b.putParcelableArrayList("KEY_INFO", addressInfos);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initView() {
        // Assumes the arguments were set by newInstance; without them getArguments() returns null
        // and this line throws.
        isSelectMode = getArguments().getBoolean("KEY_SELECT", false);
        addressList = getArguments().getParcelableArrayList("KEY_INFO");
        if (addressList == null) {
            addressList = new ArrayList<>();
        }

        editFragment = new EditAddressFragment();
        loadRootFragment(R.id.fragment_container, editFragment);
        editWidth = ScreenUtils.getScreenWidth() * 0.4;
        // An empty list first shows the content layout, then the empty state, which hides the list
        // and opens the edit panel for a new address.
        if (addressList == null || addressList.size() == 0) {
            showContentState();
            showEmptyState();
        } else {
            showContentState();
        }

        mRvAddress.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerDecoration.DividerDecorationBuilder builder =
                new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.c_nocolor2));
        builder.setWidth(getResources().getDimensionPixelSize(R.dimen.d1));
        DividerDecoration divider = builder.build();
        mRvAddress.addItemDecoration(divider);
        // The adapter holds this same list instance, so later clear, addAll and remove calls reach
        // it without a new adapter.
        adapter = new AddressAdapter(addressList);
        adapter.addChildClickViewIds(R.id.ivDelete, R.id.tvEdit);
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                this.onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) ->
                this.onItemClick(adapter, view, position));
        mRvAddress.setAdapter(adapter);
    }

    /**
     * With no addresses left this closes the screen; otherwise the list is shown again and the
     * edit panel's width animation runs.
     */
    public void updateLayout() {
        if (addressList == null || addressList.size() == 0) {
            pop();
        } else {
            mClList.setVisibility(View.VISIBLE);
            AnimUtil.toggleWidthAnimation(mClEdit, (int) editWidth);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivDelete:
                showDeleteDialog(position);
                break;
            case R.id.tvEdit:
                mTvEdit.setText("编辑地址");
                editFragment.setAddressInfo(addressList.get(position));
                if (mClEdit.getVisibility() == View.GONE) {
                    AnimUtil.toggleWidthAnimation(mClEdit, (int) editWidth);
                }
                break;
        }
    }

    /**
     * A row tap does something only in select mode, where it returns that address with RESULT_OK
     * and closes the screen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isSelectMode) {
            Bundle b = new Bundle();
            b.putParcelable("KEY_INFO", addressList.get(position));
            setFragmentResult(Activity.RESULT_OK, b);
            pop();
        }
    }

    public final void showDeleteDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        // Only the confirm button deletes; the cancel listener is null.
        dialog.setContent("确定删除该地址信息？", "取消", "确定", v -> {
            deleteAddress(position);
        }, null);
        dialog.show();
    }

    public final void loadAddressList() {
        // The URL is imgHost plus the list path plus the user id; results arrive on the main
        // thread and the subscription is disposed at ON_DESTROY.
        ApiClient.getApiService().listAddresses(ApiPaths.imgHost + ApiPaths.shipAddressListPath + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<AddressInfo>() {
                    @Override
                    public void onStart() {
                        // The loading view replaces the list only when nothing is shown yet, so a
                        // refresh keeps existing rows visible.
                        if (addressList.size() == 0) {
                            showLoadingState();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<AddressInfo> addressInfos) {
                        addressList.clear();
                        addressList.addAll(addressInfos);
                        adapter.notifyDataSetChanged();
                        // Sorts by defaultStatus, highest first; statuses [0, 1, 0] become [1, 0,
                        // 0], and equal entries keep the server order because Collections.sort is
                        // stable.
                        Collections.sort(addressList, (o1, o2) ->
                                o2.getDefaultStatus() - o1.getDefaultStatus());

                        if (addressList.size() > 0) {
                            showContentState();
                        } else {
                            showContentState();
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Network errors and server failures both show the error layout, whose
                        // retry button calls loadAddressList again.
                        showErrorState();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        showErrorState();
                    }
                });
    }

    public final void deleteAddress(int position) {
        // Closes the edit panel, which may be showing the address being deleted.
        if (mClEdit.getVisibility() == View.VISIBLE) {
            mClEdit.setVisibility(View.GONE);
        }
        JsonObject params = new JsonObject();
        JsonArray paramList = new JsonArray();
        // The request body is {"ids": [id]}, a single id wrapped in an array.
        paramList.add(addressList.get(position).getId());
        params.add("ids", paramList);
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.deleteShipAddressPath, params)
                .subscribeOn(Schedulers.io())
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
                    public void onSuccess(EmptyData data) {
                        // Removes by the position captured when the dialog opened, so the list
                        // must not have been reordered or reloaded in between.
                        addressList.remove(position);
                        adapter.notifyDataSetChanged();
                        if (addressList.size() == 0) {
                            showEmptyState();
                        }
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("删除失败");
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Shows the server's error message as it came.
                        ToastUtils.showShort(errMsg);
                    }
                });
    }

    /**
     * Refetches from the server, shows the list again and runs the edit panel's width animation.
     */
    public void reloadAddresses() {
        loadAddressList();
        mClList.setVisibility(View.VISIBLE);
        AnimUtil.toggleWidthAnimation(mClEdit, (int) editWidth);
    }

    /**
     * Each of these three methods shows one of the content, loading and error layouts and hides
     * the other two.
     */
    public final void showContentState() {
        mLayoutContent.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    public final void showLoadingState() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    public final void showErrorState() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
    }

    /**
     * Works inside the content layout: it hides the list container and shows the edit panel
     * directly, with no animation, holding a blank address.
     */
    public final void showEmptyState() {
        mTvEdit.setText("添加地址");
        editFragment.setAddressInfo(null);
        mClList.setVisibility(View.GONE);
        mClEdit.setVisibility(View.VISIBLE);
    }
}

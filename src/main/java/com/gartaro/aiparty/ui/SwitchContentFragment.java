/*
 * Shows the switch entries of one SwitchGroupInfo for the device at a given ip in a horizontal
 * list, with a button that sends a switch request for that group. The algebraic value picks the
 * mode: 1 builds entries from the group's topic list and submits cancelById to an 8087 path, and
 * any other value parses the group's taskContent JSON and submits switchUserType to an 8189 path.
 * A host screen swaps the group through setGroupInfo, which rebuilds the list in place. A null
 * group or one with no entries shows the empty layout and hides the switch button.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.SwitchGroupInfo;
import com.gartaro.entity.gson.SwitchInfo;
import com.gartaro.entity.gson.TopicVo;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.http.result.ApiResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.adapter.SwitchInfoAdapter;
import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.ClientApi;
import app.api.client.RetryWithDelay;
import com.app.widget.decoration.DividerDecoration;

public class SwitchContentFragment extends BaseFragment {

    @BindView(R.id.btn_switch)
    public View mBtnSwitch;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.layout_empty)
    public View mLayoutEmpty;
    @BindView(R.id.tv_ip)
    public TextView mTvIp;

    public String ip = "";
    public SwitchGroupInfo groupInfo;
    public List<SwitchInfo> switchInfos = new ArrayList<>();
    public SwitchInfoAdapter adapter;
    /**
     * 1 selects the topic mode; anything else selects the taskContent mode.
     */
    public int algebraic = 1;

    @OnClick({R.id.btn_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_switch:
                submitSwitch();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.switch_content_fragment;
    }

    @Override
    public void initView() {
        // Without an ip the fragment pops and skips all other setup, leaving adapter unset.
        ip = getArguments().getString("KEY_IP", "");
        if (TextUtils.isEmpty(ip)) {
            pop();
            return;
        }
        mTvIp.setText(ip);
        algebraic = getArguments().getInt("KEY_ALGEBRAIC", 1);
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.divier_color));
        builder.setWidth(getResources().getDimensionPixelSize(R.dimen.divider_width));
        DividerDecoration decoration = builder.build();
        mRvList.addItemDecoration(decoration);
        mRvList.setLayoutManager(new LinearLayoutManager(
                _mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares switchInfos, so refreshList must change that same list (clear and
        // addAll) and never reassign it.
        adapter = new SwitchInfoAdapter(ip, algebraic, switchInfos);
        mRvList.setAdapter(adapter);

        // May be null; refreshList then shows the empty layout.
        groupInfo = getArguments().getParcelable("KEY_CONTENT");
        refreshList();
    }

    public final void refreshList() {
        // Cleared first so rows from a previous group never linger; in the null case the adapter
        // is not notified, but the list is hidden anyway.
        switchInfos.clear();
        if (null == groupInfo) {
            showEmpty();
        } else {
            if (algebraic == 1) {
                List<TopicVo> topics = groupInfo.getOutDeviceSwitchTopicVos();
                if (null != topics) {
                    for (TopicVo vo : topics) {
                        SwitchInfo info = new SwitchInfo();
                        info.setTopicVo(vo);
                        switchInfos.add(info);
                    }
                }
            } else {
                String content = groupInfo.getTaskContent();
                if (!TextUtils.isEmpty(content)) {
                    Gson gson = new Gson();
                    // Gson throws JsonSyntaxException on malformed content, and a JSON null yields
                    // null, which the next check skips.
                    List<SwitchInfo> infos = gson.fromJson(content, new TypeToken<List<SwitchInfo>>() {}.getType());
                    if (null != infos) {
                        switchInfos.addAll(infos);
                    }
                }
            }

            adapter.notifyDataSetChanged();

            // E.g. a group with two topics shows the list and the button; one with zero topics or
            // empty content falls back to the empty view.
            if (switchInfos.size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        }
    }

    /**
     * Needs initView to have run, since refreshList uses the adapter and the views.
     */
    public void setGroupInfo(SwitchGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        refreshList();
    }

    public final void showContent() {
        mBtnSwitch.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    public final void showEmpty() {
        mBtnSwitch.setVisibility(View.GONE);
        mRvList.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Assumes groupInfo is non-null, which holds because the switch button is visible only after
     * showContent, and that is reached only with a group that has entries. In mode 1 the id is a
     * separate argument; otherwise it is appended to the path, e.g. id 7 gives
     * .../complete-set-switch/7, with 0 as the second argument.
     */
    public final void submitSwitch() {
        ClientApi clientApi = ApiClient.getApiService();
        Observable<ApiResult<EmptyData>> observable;
        if (algebraic == 1) {
            observable = clientApi.cancelById(
                    ApiPaths.buildUrl8087(ip, "/one-push-switch-topic"),
                    groupInfo.getId());
        } else {
            observable = clientApi.switchUserType(
                    ApiPaths.buildUrl8189(ip, "/complete-set-switch") + "/" + groupInfo.getId(),
                    0);
        }

        // Runs the request on the io scheduler and the callbacks on the main thread for the
        // toasts, resubscribes through RetryWithDelay(2, 1000) on error, and is disposed at
        // ON_DESTROY so no callback reaches a destroyed fragment.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<EmptyData>() {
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
                        ToastUtils.showShort("切换成功");
                    }

                    @Override
                    public void onFail(String code, String reason) {
                        ToastUtils.showShort(reason);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("网络异常，加载失败");
                    }
                });
    }

    /**
     * groupInfo may be null; initView reads all three values back.
     */
    public static SwitchContentFragment newInstance(String ip, int algebraic, SwitchGroupInfo groupInfo) {
        SwitchContentFragment fragment = new SwitchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_IP", ip);
        bundle.putInt("KEY_ALGEBRAIC", algebraic);
        bundle.putParcelable("KEY_CONTENT", groupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
}

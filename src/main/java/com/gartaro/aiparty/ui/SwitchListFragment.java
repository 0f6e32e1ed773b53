/*
 * Loads the switch groups of one device group from the device at a given host and lists them,
 * while the selected group's entries appear in a child SwitchContentFragment hosted in fm_content.
 * algebraic chooses the title field, the endpoint and the filter parameters, and is passed on to
 * the child. loadGroups refills the shared groups list and keeps the adapter's selected position
 * in range. It then hands the selected group, or null after an empty or failed load, to showGroup,
 * which creates the child on first use and updates it afterwards.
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

import com.gartaro.entity.gson.DevGroupInfo;
import com.gartaro.entity.gson.SwitchGroupInfo;
import com.gartaro.http.observer.BaseListObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.adapter.SwitchGroupAdapter;
import app.ui.base.BackPressFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;

public class SwitchListFragment extends BackPressFragment {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv_classify)
    public RecyclerView mRvClassify;

    /**
     * Null until the first showGroup call; afterwards the same instance is reused.
     */
    public SwitchContentFragment contentFragment;
    public String ip = "";
    public int algebraic = 1;
    public List<SwitchGroupInfo> groups = new ArrayList<>();
    public SwitchGroupAdapter classifyAdapter;
    public DevGroupInfo devGroupInfo;

    @OnClick({R.id.btn_back, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.btn_refresh:
                loadGroups(2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.switch_list_fragment;
    }

    @Override
    public void initView() {
        ip = getArguments().getString("KEY_IP", "");
        algebraic = getArguments().getInt("KEY_ALGEBRAIC", 1);
        devGroupInfo = getArguments().getParcelable("KEY_INFO");

        // Both the host and the device group are required; without either the fragment pops before
        // any setup.
        if (TextUtils.isEmpty(ip) || null == devGroupInfo) {
            pop();
            return;
        }

        // Mode 1 titles the screen with the group's name, other modes with its group name.
        String name = algebraic == 1 ? devGroupInfo.getName() : devGroupInfo.getGroupName();
        mTvTitle.setText(name);
        // 分类列表
        mRvClassify.setLayoutManager(new LinearLayoutManager(_mActivity));
        classifyAdapter = new SwitchGroupAdapter(algebraic, groups);
        classifyAdapter.addChildClickViewIds(R.id.tv_common_3);
        // A tap moves the adapter's selection first, so selectGroupAtIndex reads the new position.
        classifyAdapter.setOnItemClickListener((parent, view, position)-> onClassifyItemClick(parent, view, position));
        mRvClassify.setAdapter(classifyAdapter);

        loadGroups(1);
    }

    private void onClassifyItemClick(BaseQuickAdapter parent, View view, int position) {
        classifyAdapter.setSelectedPosition(position);
        selectGroupAtIndex();
    }

    /**
     * type 1 is the silent first load and type 2 a user refresh that ends with a toast. Page 1
     * with a page size of 10000 asks for the whole list in one request.
     */
    public final void loadGroups(int type) {
        JsonObject params = new JsonObject();
        params.addProperty("pageIndex", 1);
        params.addProperty("pageSize", 10000);

        String url;
        // Mode 1 queries the 8087 topic list by groupId; other modes query the 8189 list with
        // openStatus 1 and deviceGroupId.
        if (algebraic == 1) {
            url = ApiPaths.buildUrl8087(ip, "/list-switch-topic");
            params.addProperty("groupId", devGroupInfo.getId());
        } else {
            url = ApiPaths.buildUrl8189(ip, "/list-complete-set-switch");
            params.addProperty("openStatus",1);
            params.addProperty("deviceGroupId", devGroupInfo.getId());
        }

        ApiClient.getApiService()
                .listSwitchGroups(url, 0, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListObserver<SwitchGroupInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<SwitchGroupInfo> result) {
                        // groups is the adapter's backing list, so it is refilled in place rather
                        // than replaced.
                        groups.clear();
                        if (null != result) {
                            groups.addAll(result);
                        }
                        if (groups.size() == 0) {
                            classifyAdapter.notifyDataSetChanged();
                            showGroup(null);
                        } else {
                            // Keeps the selection valid after the list shrinks, e.g. position 4
                            // with three groups resets to 0; otherwise the selection stays and the
                            // list is redrawn.
                            if (classifyAdapter.getSelectedPosition() >= groups.size()) {
                                classifyAdapter.setSelectedPosition(0);
                            } else {
                                classifyAdapter.notifyDataSetChanged();
                            }
                            selectGroupAtIndex();
                        }
                        if (type == 2) {
                            ToastUtils.showShort("刷新完成");
                        }
                    }

                    @Override
                    public void onFail(String code, String reason) {
                        ToastUtils.showShort(reason);
                        // Failures pass null so the child shows its empty layout instead of stale
                        // entries.
                        showGroup(null);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("网络异常，加载失败");
                        showGroup(null);
                    }
                });
    }

    /**
     * Callers must ensure groups is non-empty and the selected position is in range, as the
     * success branch and item taps do; otherwise get throws.
     */
    public final void selectGroupAtIndex() {
        int selectIndex = classifyAdapter.getSelectedPosition();
        SwitchGroupInfo info = groups.get(selectIndex);
        showGroup(info);
    }

    /**
     * The first call creates the child with groupInfo in its arguments and loads it as root of
     * fm_content; later calls reuse it, so a refresh updates the visible entries without a new
     * fragment.
     */
    public final void showGroup(SwitchGroupInfo groupInfo) {
        if (null == contentFragment) {
            contentFragment = SwitchContentFragment.newInstance(ip, algebraic, groupInfo);
            loadRootFragment(R.id.fm_content, contentFragment);
        } else {
            contentFragment.setGroupInfo(groupInfo);
        }
    }

    /**
     * host is stored under KEY_IP and read back as ip.
     */
    public static SwitchListFragment newInstance(String host, int algebraic, DevGroupInfo info) {
        SwitchListFragment fragment = new SwitchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_IP", host);
        bundle.putInt("KEY_ALGEBRAIC", algebraic);
        bundle.putParcelable("KEY_INFO", info);
        fragment.setArguments(bundle);
        return fragment;
    }
}

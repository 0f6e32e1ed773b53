/*
 * Shows the switch groups of the device whose address is stored under "DEV_IP" as a list, plus an
 * embedded content pane for the selected group. Each time the fragment becomes visible, it
 * re-reads the address, fills the header text and checks the device status. If the reported app
 * type is accepted, the success callbacks chain, in order, the mode request, the group list
 * request and the switch request. groupMode picks the endpoint family (port 8087 when 1, 8189
 * otherwise) and is shared by the adapter and both list requests. refreshType travels down that
 * chain so that only a manual refresh (2) ends with a completion toast.
 */
package com.gartaro.aiparty.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlgebraicInfo;
import com.gartaro.entity.gson.DevGroupInfo;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.entity.gson.SwitchGroupInfo;
import com.gartaro.http.observer.BaseListObserver;
import com.gartaro.http.observer.BaseObserver;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.adapter.DevGroupAdapter;
import app.ui.base.BackPressFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.ClientApi;
import app.api.client.RetryWithDelay;
import app.user.Constants;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class QucikPublishFragment extends BackPressFragment{

    @BindView(R.id.rv_classify)
    RecyclerView mRvClassify;
    @BindView(R.id.layout_loading)
    View mLayoutLoading;
    @BindView(R.id.layout_error)
    View mLayoutError;
    @BindView(R.id.iv_refresh)
    View mIvRefresh;
    @BindView(R.id.fl_switch)
    View mFlSwitch;
    @BindView(R.id.tv_devInfo)
    TextView mTvDevInfo;

    /**
     * Created on the first successful switch load and reused after that through setGroupInfo. The
     * field is never reset, so the pane is loaded into fl_switch at most once per fragment
     * instance.
     */
    private SwitchContentFragment switchFragment;
    private DevGroupAdapter classifyAdapter;
    /**
     * Overwritten from MMKV on every onSupportVisible. Every URL in this class is built from it.
     */
    private String devIp = "";
    /**
     * Stays 1 until a mode reply succeeds; the exception path of the mode request reuses whatever
     * value it holds.
     */
    private int groupMode = 1;
    /**
     * The adapter holds this same list instance, so updates must clear and refill it rather than
     * assign a new list.
     */
    private List<DevGroupInfo> groupList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_publish;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Read again on every visibility rather than once, so an address stored while another
        // screen was on top is used.
        devIp = MMKV.defaultMMKV().getString("DEV_IP", "");
        this.showDevInfo();
        this.loadDevInfo();
    }

    @Override
    public void initView() {
        mRvClassify.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter receives devIp as it is at this moment, along with a reference to the shared
        // groupList.
        classifyAdapter = new DevGroupAdapter(devIp, groupList);
        // item click opens the group's switch list
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mRvClassify.setAdapter(classifyAdapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index groupList directly, so position 0 is always the synthetic first entry
        // added by loadDeviceGroups.
        DevGroupInfo groupInfo = groupList.get(position);
        start(SwitchListFragment.newInstance(devIp, groupMode, groupInfo));
        // Besides pushing the group's list screen, marks the row selected and refreshes the
        // embedded pane with refreshType 1, so no toast appears.
        classifyAdapter.setSelectedPosition(position);
        loadSwitchList(groupInfo.getId(), 1);
    }

    @OnClick({R.id.iv_back, R.id.iv_function, R.id.iv_refresh})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.iv_refresh:
                // Refresh restarts the chain at the mode request and skips the status check; type
                // 2 makes the final step show the completion toast.
                this.loadAlgebraicInfo(2);
                break;
            case R.id.iv_function:
                start(ConnectSettingFragment.newInstance(true));
                break;
            default:
                break;
        }
    }

    private void loadAlgebraicInfo(int refreshType) { //refreshType:1，2
        String url = ApiPaths.buildUrl8189(devIp, "/select-now-sys-system-algebraic");
        // Failed emissions are retried through RetryWithDelay(2, 1000). autoDisposable disposes
        // the subscription at ON_DESTROY, so no callback touches the views after the fragment is
        // destroyed.
        ApiClient.getApiService().getAlgebraicInfo(url, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(autodispose2.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<AlgebraicInfo>() {
                    @Override
                    public void onSuccess(AlgebraicInfo data) {
                        // The mode reported by the device replaces groupMode before the groups are
                        // fetched, so the group request already uses the new endpoint family.
                        groupMode = data.getDefaultX();
                        classifyAdapter.setMode(groupMode);
                        loadDeviceGroups(refreshType);
                    }

                    @Override
                    public void onFail(String ecode, String emsg) {
                        // A failure reply ends the chain here: groups and switches are not
                        // reloaded.
                        ToastUtils.showShort(emsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Unlike onFail, an exception still loads the groups, using the previous
                        // groupMode.
                        classifyAdapter.setMode(groupMode);
                        loadDeviceGroups(refreshType);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    private void loadDevInfo() {
        String url = ApiPaths.statusUrl(devIp);
        // This status check has no retryWhen, so a single failure reaches onFail or onException
        // and shows the error panel.
        ApiClient.getApiService().getDevInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(autodispose2.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<DevInfo>() {
                    @Override
                    public void onStart() {
                        // The spinner replaces the panels only when recovering from the error
                        // panel. A visible content panel stays in place during a background
                        // re-check.
                        if (mLayoutError.getVisibility() == View.VISIBLE) {
                            showLoading9();
                        }
                    }

                    @Override
                    public void onFail(String ecode, String emsg) {
                        showError();
                    }

                    @Override
                    public void onSuccess(DevInfo data) {
                        // Accepted types are "updatesrv" followed by each entry of
                        // Constants.codes. contains compares with equals, so the app type must
                        // match one of them exactly, and a null type matches none.
                        List<String> appTypes = new ArrayList<>();
                        String[] suffixes = Constants.codes;
                        for (String suffix : suffixes) {
                            appTypes.add("updatesrv" + suffix);
                        }
                        if (appTypes.contains(data.getApp_type())) {
                            loadAlgebraicInfo(1);
                            // The content panel is shown right away, while the mode and list
                            // requests are still in flight.
                            showContent();
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void loadDeviceGroups(int refreshType) //refreshType:1，2
    {
        // Mode 1 posts an empty JSON body to /list-group on 8087. Any other value asks
        // /list-sys-device-group on 8189 with argument 0.
        int mode = groupMode;
        ClientApi clientApi = ApiClient.getApiService();
        (mode == 1
                ? clientApi.listDevGroups(ApiPaths.buildUrl8087(devIp, "/list-group"), new JsonObject())
                : clientApi.listDevGroupsByType(ApiPaths.buildUrl8189(devIp, "/list-sys-device-group"), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(autodispose2.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListObserver<DevGroupInfo>() {
                    @Override
                    public void onSuccess(List<DevGroupInfo> list) {
                        // After any success, the list holds the synthetic entry (empty id) first,
                        // then the server's groups. Its size is therefore at least 1, and index 0
                        // is always valid.
                        groupList.clear();
                        DevGroupInfo firstItem = new DevGroupInfo();
                        firstItem.setGroupName("全部");
                        firstItem.setName("全部");
                        firstItem.setId("");
                        groupList.add(firstItem);
                        if(list!=null && list.size()>0)
                        {
                            groupList.addAll(list);
                        }
                        // The previous selection is kept when it still fits. For example,
                        // selection 2 with three server groups (size 4) reloads the group at index
                        // 2. Selection 5 with the same list resets to 0 and loads with the empty
                        // id of the first entry.
                        int selectedPosition = classifyAdapter.getSelectedPosition();
                        if (selectedPosition >= groupList.size()) {
                            classifyAdapter.setSelectedPosition(0);
                            String groupId = "";
                            loadSwitchList(groupId, refreshType);
                        } else {
                            classifyAdapter.notifyDataSetChanged();
                            DevGroupInfo groupInfo = groupList.get(selectedPosition);
                            loadSwitchList(groupInfo.getId(), refreshType);
                        }
                    }

                    @Override
                    public void onFail(String ecode, String emsg) {
                        ToastUtils.showShort(emsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("网络异常，加载失败");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    private void loadSwitchList(String groupId, int refreshType) {
        // Only one record is requested, and onSuccess uses only the first element.
        int pageIndex = 1;
        int pageSize = 1;
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("pageIndex", pageIndex);
        requestParams.addProperty("pageSize", pageSize);
        String url;
        // Mode 1 filters /list-switch-topic by groupId. The other mode asks
        // /list-complete-set-switch with openStatus 1 and filters by deviceGroupId.
        if (groupMode == 1) {
            url = ApiPaths.buildUrl8087(devIp, "/list-switch-topic");
            requestParams.addProperty("groupId", groupId);
        } else {
            url = ApiPaths.buildUrl8189(devIp, "/list-complete-set-switch");
            requestParams.addProperty("openStatus", 1);
            requestParams.addProperty("deviceGroupId", groupId);
        }
        ApiClient.getApiService().listSwitchGroups(url, 0, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(autodispose2.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListObserver<SwitchGroupInfo>() {
                    @Override
                    public void onSuccess(List<SwitchGroupInfo> list) {
                        // Stays null on an empty or null reply; null is then handed to the pane as
                        // its group.
                        SwitchGroupInfo groupInfo = null;
                        if (list != null && list.size() > 0) {
                            groupInfo = list.get(0);
                        }
                        if (switchFragment == null) { //new
                            switchFragment = SwitchContentFragment.newInstance(devIp, groupMode, groupInfo);
                            loadRootFragment(R.id.fl_switch, switchFragment);
                        } else {
                            switchFragment.setGroupInfo(groupInfo);
                        }
                        // Type 1 (visibility or item click) stays silent; only type 2, from the
                        // refresh button, shows the toast.
                        if (refreshType == 2) {
                            ToastUtils.showShort("刷新完成");
                        }
                    }

                    @Override
                    public void onFail(String ecode, String emsg) {
                        ToastUtils.showShort(emsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("网络异常，加载失败");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    private void showDevInfo() {
        // A local read that shadows the field, so the header reflects storage even when the field
        // is stale.
        String devIp = MMKV.defaultMMKV().getString("DEV_IP", "");
        DevInfo devInfo = MMKV.defaultMMKV().decodeParcelable("DEV_INFO", DevInfo.class);
        StringBuffer buffer = new StringBuffer();
        // The stored DEV_INFO takes priority. Its IP is shown with port 8700, and the serial
        // number goes on a second line when the about JSON has that key. Without DEV_INFO, DEV_IP
        // is used; with neither, the text is empty.
        if (devInfo != null) {
            buffer.append("http://" + devInfo.getIp() + ":8700");
            try {
                JSONObject aboutObject = new JSONObject(devInfo.getAbout());
                if (aboutObject.has("序列号")) {
                    buffer.append("\n");
                    buffer.append(aboutObject.getString("序列号")); //SN
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(devIp)) {
            buffer.append("http://" + devIp + ":8700");
        }
        mTvDevInfo.setText(buffer.toString());
    }

    /**
     * The three show methods switch between the error, loading and content states. The refresh
     * icon is visible only with content.
     */
    private void showContent() {
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mFlSwitch.setVisibility(View.VISIBLE);
        mIvRefresh.setVisibility(View.VISIBLE);
    }

    private void showError() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
        mFlSwitch.setVisibility(View.GONE);
        mIvRefresh.setVisibility(View.GONE);
    }

    private void showLoading9() {
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.VISIBLE);
        mFlSwitch.setVisibility(View.GONE);
        mIvRefresh.setVisibility(View.GONE);
    }
}

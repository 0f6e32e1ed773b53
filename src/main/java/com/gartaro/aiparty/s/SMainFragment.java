/*
 * Drives the home screen: a grid of entries whose taps in onClick route to other fragments, often
 * behind a login check or a device-IP check from getDevIp. When the view is created, initView
 * registers on the activity-scoped event bus, asks for storage permission and shows an analysis
 * text, first from the MMKV cache and then from the server. One second after lazy init, this
 * screen clears user data on a first launch, logs in again with the saved account, makes sure a
 * device IP is stored or scanned, and follows any KEY_TYPE argument. Each time the screen becomes
 * visible the work-reminder line is refreshed. MMKV keys such as DEV_IP, ANA_INFO, TODAY_ANA and
 * TODAY_ANA_DATE carry the shared state between these steps and across launches.
 */
package com.gartaro.aiparty.s;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ConnectSettingFragment;
import com.gartaro.aiparty.ui.MallFragment;
import com.gartaro.aiparty.ui.QucikPublishFragment;
import com.gartaro.aiparty.ui.RedGameFragment;
import com.gartaro.aiparty.ui.SysSettingFragment;
import com.gartaro.aiparty.ui.WebFragment;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.aiparty.ui.YxMainFragment;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.AnaInfo;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.entity.gson.XxUserInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.LabelView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.DateUtils;
import app.ui.base.BaseFragment;
import app.web.listener.DeviceListCallback;
import app.config.AppConfig;
import app.user.Constants;
import app.user.UserInfoManager;
import app.ui.dialog.AdDialog;
import app.ui.dialog.MatterCategoryDialog;
import app.ui.dialog.SelectTypeDialog;
import app.core.event.ActivateEvent;
import app.data.OrgStatus;
import app.data.TextHolder;
import app.api.client.ApiPaths;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import app.model.LoadState;
import app.util.ActivateStore;
import app.util.DeviceScanner;
import app.net.request.RequestParams;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;

import static androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
import static autodispose2.AutoDispose.autoDisposable;
import static autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from;

/*
 * 主界面
 * **/
public class SMainFragment extends BaseFragment {


    /**
     * Shows the reminder line; refreshWorkRemind and fetchRemindCount rewrite it, and tapping it
     * opens the party calendar.
     */
    @BindView(R.id.tv_remind_info)
    public TextView mTvRemindInfo;
    /**
     * Holds the analysis text; whatever it shows when fetchTodayAnalysis finishes is what gets
     * cached as TODAY_ANA.
     */
    @BindView(R.id.tv_ana)
    public TextView mTvAna;
    /**
     * Visible only while updateTrialLabel finds an activate type of 819; tapping it opens system
     * settings through the parent fragment.
     */
    @BindView(R.id.label_trial)
    public LabelView mLabelTrial;
    /**
     * Device-lookup state posted as OrgStatus by ensureDeviceIp: set to LOAD_ING at the start of
     * each lookup and to LOAD_FAIL when the scan fails; nothing here sets any other value.
     */
    private LoadState loadState=LoadState.LOAD_ING;

    /**
     * Creates the fragment with the KEY_TYPE argument; onNext in onLazyInitView reads it a second
     * after lazy init and, when non-empty, passes it to handleKeyNavigation. A null or empty
     * keyType means no extra navigation.
     */
    public static SMainFragment newInstance(String keyType) {
        SMainFragment fragment=new SMainFragment();
        Bundle bundle=new Bundle();
        bundle.putString("KEY_TYPE", keyType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_main;
    }

    /*激活状态变化时刷新试用标签*/
    @Subscribe
    public void onActivateEvent(ActivateEvent marker){
        updateTrialLabel();
    }

    /**
     * Single handler for every view id listed here; the binding class routes each of them to it.
     * Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_party_edu,R.id.ll_new_life,R.id.ll_hot_content,R.id.tv_remind_info,R.id.label_trial,R.id.ll_dj_main,R.id.ll_camera,
            R.id.ll_xx_mall,R.id.ll_album,R.id.iv_more,R.id.iv_me,R.id.iv_me2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_party_edu:
                showTypeMenu();
                break;
            case R.id.ll_new_life:
                // In offline mode this entry does nothing; otherwise YxMainFragment is shown
                // through replaceFragment instead of start.
                if(!AppConfig.offlineMode){
                    replaceFragment(new YxMainFragment(), false);
                }
                break;
            case R.id.ll_hot_content:
                start(new PartyBuildingMaterialFragment());
                break;
            case R.id.tv_remind_info:
                openPartyCalendar();
                break;
            case R.id.ll_dj_main:
                openQuickPublish();
                break;
            case R.id.ll_camera:
                requestCameraPermission();
                break;
            case R.id.ll_xx_mall:
                // The mall needs a logged-in user, otherwise the login screen opens;
                // openPartyCalendar, openSelectPlan and the server album follow the same rule.
                if(UserInfoManager.getInstance().isLoggedIn()){
                    start(new MallFragment());
                }else{
                    start(new XxLoginFragment());
                }
                break;
            case R.id.ll_album:
                requestStoragePermission();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.label_trial:
                // Settings are started from the parent fragment, not from this one; if the parent
                // is missing or is not a BaseFragment, the tap is ignored.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof BaseFragment){
                    BaseFragment baseFragment = (BaseFragment) parentFragment;
                    baseFragment.start(new SysSettingFragment());
                }
                break;
            // Both avatar icons lead to the same personal center.
            case R.id.iv_me:
            case R.id.iv_me2:
                start(new PersonalCenterFragment());
                break;
        }
    }

    /*推送事件*/
    @Subscribe
    public void onPushEvent(TextHolder holder){
        String key=holder.getText();
        handleKeyNavigation(key);
    }
    /*推送或启动参数触发时打开党建日历*/
    private void handleKeyNavigation(String key) {
        // Every key, whether from a push or from KEY_TYPE, leads to the calendar, or to login when
        // nobody is logged in.
        openPartyCalendar();
    }
    /**
     * Runs once the startup storage request has answered, whatever the answer, so the trial label
     * is set after the permission dialog closes.
     */
    private void onStoragePermissionResult(Boolean aBoolean) throws Throwable {
        updateTrialLabel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in initView; without it, a later ActivateEvent or TextHolder
        // post would still reach this instance after its views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void initView() {
        // Registration has to happen before any ActivateEvent or pushed TextHolder that this
        // screen should react to.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        RxPermissions permissions = new RxPermissions(this);
        // Storage permission is asked on every view creation; autoDisposable with ON_DESTROY drops
        // the subscription when the fragment is destroyed, so the result callback cannot run on a
        // dead fragment.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(this::onStoragePermissionResult);
        // Fills mTvAna from the cache right away and, unless today's text is already cached, asks
        // the server for a fresh list.
        showCachedAnalysis();
    }
    /*第一次启动  清除信息*/
    private void handleFirstLaunch() {
        // Defaults to true, so a missing flag counts as a first launch; a user left logged in from
        // earlier data is cleared that one time.
        boolean isFirst = MMKV.defaultMMKV().getBoolean("V2_FIRST", true);
        if (isFirst) {
            UserInfoManager manager = UserInfoManager.getInstance();
            if (manager.isLoggedIn()) {
                manager.clear();
            }
        }

        // 设置为不是第一次打开了
        MMKV.defaultMMKV().putBoolean("V2_FIRST", false);
    }

    /*
     * 获取今日分析
     * */
    private void fetchTodayAnalysis() {
        // Errors are handed to RetryWithDelay(10, 1500) through retryWhen; results are switched to
        // the main thread because the callbacks write mTvAna.
        String targetUrl = ApiPaths.imgHost + ApiPaths.analysisInfoPath;
        ApiClient.getApiService()
                .listAnaInfo(targetUrl)
                .retryWhen(new RetryWithDelay(10, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(new BaseSucListObserver<AnaInfo>() {
                    @Override
                    public void onSuccess(List<AnaInfo> models) {
                        // A null or empty list leaves both the text and ANA_INFO as they were.
                        // Example: with 3 entries, nextInt(3) picks index 0, 1 or 2 for display,
                        // and all 3 texts are saved as a set, so duplicate texts collapse into
                        // one.
                        if (models != null && models.size() > 0) {
                            int position = new Random().nextInt(models.size());
                            mTvAna.setText(models.get(position).getAnaContent());
                            Set<String> strings = new HashSet<>();
                            for (AnaInfo anaInfo : models) {
                                strings.add(anaInfo.getAnaContent());
                            }
                            MMKV.defaultMMKV().putStringSet("ANA_INFO", strings);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onException(Throwable err) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // Records today's date together with whatever mTvAna shows at this point,
                        // so showCachedAnalysis shows this same text again later on the same day
                        // without picking.
                        MMKV.defaultMMKV().putString("TODAY_ANA_DATE", DateUtils.formatDate(DateUtils.currentDate("yyyy-MM-dd")));
                        MMKV.defaultMMKV().putString("TODAY_ANA", mTvAna.getText().toString());
                    }
                });
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Startup work waits one second after lazy init and then runs on the main thread; the
        // timer is disposed at ON_DESTROY, so a closed screen never runs it.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The first-launch clear runs before autoLogin sends its request, so it
                        // cannot wipe the user that a successful login saves.
                        handleFirstLaunch();
                        autoLogin();
                        ensureDeviceIp();

                        // Argument navigation comes last, after login state and device IP have
                        // been set up.
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            String type = bundle.getString("KEY_TYPE");
                            if (!TextUtils.isEmpty(type)) {
                                handleKeyNavigation(type);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshed on every visibility, so the count follows changes made in screens opened from
        // here.
        refreshWorkRemind();
    }
    /*校验是否设置ip*/
    public String getDevIp() {
        // Resolution order: stored DEV_IP; otherwise, in offline mode, show the no-device dialog
        // and return an empty string; otherwise the def_ip resource. Callers treat an empty result
        // as "do not open".
        String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
        if (TextUtils.isEmpty(ip)) {
            if(AppConfig.offlineMode){
                showNoDeviceDialog();
                return "";
            }else{
                ip=getResources().getString(R.string.def_ip);
            }
        }
        return ip;
    }
    public void ensureDeviceIp() {
        // Posts LOAD_ING first so that OrgStatus listeners know a lookup is in progress.
        loadState = LoadState.LOAD_ING;
        EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState,null));
        // 判断本地是否保存有设备IP
        String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
        if (TextUtils.isEmpty(ip)) {
            // 当本地没有设备IP地址时自动扫描
            DeviceScanner.startScan(this, new DeviceListCallback() {
                @Override
                public void onDevicesLoaded(List<DevInfo> list) {
                    // Only the first device found is kept, both its IP and the whole DevInfo; an
                    // empty list stores nothing and posts no status.
                    if (list.size() > 0) {
                        String ip = list.get(0).getIp();
                        MMKV.defaultMMKV().putString("DEV_IP", ip);
                        MMKV.defaultMMKV().encode("DEV_INFO", list.get(0));
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFailed(String msg) {
                    // A failed scan is reported to OrgStatus listeners as LOAD_FAIL.
                    loadState = LoadState.LOAD_FAIL;
                    EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState,null));
                }
            });
        } else {
            // 已有设备IP，重置扫描器
            DeviceScanner.reset();
        }
    }
    private void showCachedAnalysis() {
        // Today's date is formatted the same way fetchTodayAnalysis writes TODAY_ANA_DATE, so a
        // plain equals can compare the two.
        String catcheDate = DateUtils.formatDate(DateUtils.currentDate("yyyy-MM-dd"));
        String defaultDate = "";
        String cacheCtent = MMKV.defaultMMKV().getString("TODAY_ANA_DATE", defaultDate);
        String catecheContent = MMKV.defaultMMKV().getString("TODAY_ANA", defaultDate);

        // Both cached values must be non-empty and the stored date must be today; then the cached
        // text is shown and no request is made.
        if (!cacheCtent.isEmpty() && !catecheContent.isEmpty()) {
            if (catcheDate.equals(cacheCtent)) {
                mTvAna.setText(catecheContent);
                return;
            }
        }

        Set<String> defValues = null;
        // Otherwise a text is chosen at random from the last saved server list, or from
        // Constants.quotes when no list was saved; the set is copied into a list because a set
        // cannot be indexed.
        Set<String> anaInfos = MMKV.defaultMMKV().getStringSet("ANA_INFO", defValues);
        if (anaInfos == null || anaInfos.size() == 0) {
            final String[] quotes = Constants.quotes;
            mTvAna.setText(quotes[new Random().nextInt(quotes.length)]);
        } else {
            List<String> urls = new ArrayList<>();
            for (String url : anaInfos) {
                urls.add(url);
            }
            mTvAna.setText(urls.get(new Random().nextInt(urls.size())));
        }

        // Reached only when no text from today was cached; the result may replace the text just
        // chosen.
        fetchTodayAnalysis();
    }
    /*
     * 打开工作计划列表选择界面
     * **/
    private void openSelectPlan() {
        if(UserInfoManager.getInstance().isLoggedIn()){
            start(new SelectPlanFragment());
        }else{
            start(new XxLoginFragment());
        }
    }

    /*面板登录校验*/
    private void autoLogin() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Credentials are read from MMKV; if either is empty, no request is sent and the current
        // login state stays as it is.
        String account = mmkv.getString("ACCOUNT", "");
        String password = mmkv.getString("PASSWORD", "");

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)){
            return;
        }

        RequestParams param = new RequestParams();
        param.put("userNo", account);
        param.put("password", password);

        // Success saves the returned user; a failure reported by the server clears the stored
        // user, while exceptions leave it untouched.
        ApiClient.getApiService()
                .fetchXxUserInfo(ApiPaths.imgHost + ApiPaths.loginPath, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(5, 1000))
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(new BaseSucObserver<XxUserInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(XxUserInfo model) {
                        UserInfoManager.getInstance().saveUserInfo(model);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        UserInfoManager.getInstance().clear();
                    }

                    @Override
                    public void onException(Throwable err) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    /*刷新提醒事项*/
    private void refreshWorkRemind() {

        // Logged-out users get the fixed no-reminder text without any request.
        if(UserInfoManager.getInstance().isLoggedIn()){
            fetchRemindCount();
        }else{
            mTvRemindInfo.setText("今日暂无工作提醒，祝您工作愉快！");
        }
    }
    /*提醒事项条数*/
    private void fetchRemindCount() {
        // The URL ends with the user id from getUserId2.
        String todayRemindInfoUrl = ApiPaths.imgHost + ApiPaths.todayRemindInfoPath + "/" + UserInfoManager.getInstance().getUserId2();
        ApiClient.getApiService()
                .getPendingCount(todayRemindInfoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(100, 1000))
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(new BaseSucObserver<Integer>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Integer result) {
                        // Example: a result of 3 gives the text naming 3 reminders with a prompt
                        // to view them; 0 or less gives the no-reminder text.
                        if (result > 0) {
                            mTvRemindInfo.setText("今天您有" + result + "个工作提醒，点击前往查看>>");
                        } else {
                            mTvRemindInfo.setText("今日暂无工作提醒，祝您工作愉快！");
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onException(Throwable err) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }    /*
     * 临时激活时显示试用标签
     * **/
    private void updateTrialLabel() {
        // Reads the stored activation result; a null result counts the same as not being on trial.
        ActivateResult result = ActivateStore.getActivateResult();
        if(result != null && result.getActivateType()==819){
            mLabelTrial.setVisibility(View.VISIBLE);
        } else {
            mLabelTrial.setVisibility(View.GONE);
        }
    }

    /*
     * 未设置设备IP时显示的弹窗
     * **/
    private void showNoDeviceDialog() {
        // Closing the dialog opens connection settings through showConnectSetting.
        AdDialog dialog = new AdDialog(_mActivity);
        dialog.setCloseListener(this::showConnectSetting);
        dialog.show();
    }
    /*打开连接设置*/
    private void showConnectSetting(View view) {
        start(ConnectSettingFragment.newInstance(true));
    }

    /*申请相机权限后打开拍照界面*/
    private void requestCameraPermission() {
        // Only a granted camera permission opens AiPhotoFragment; a refusal does nothing.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(this::onCameraPermissionResult);
    }


    private void openPartyCalendar() {
        if(UserInfoManager.getInstance().isLoggedIn()){
            start(new PartyCalendarFragment());
        }else{
            start(new XxLoginFragment());
        }
    }

    // 显示更多菜单
    private void showMoreMenu() {
        // The option chosen in the dialog is passed as an integer to onMoreMenuSelected.
        SelectTypeDialog dialog = new SelectTypeDialog(_mActivity);
        dialog.setListener(type -> {
            onMoreMenuSelected(type);
        });
        dialog.show();
    }

    /*显示选择菜单*/
    private void showTypeMenu() {
        // The chosen CategoryType is passed to onTypeMenuSelected.
        MatterCategoryDialog dialog = new MatterCategoryDialog(_mActivity);
        dialog.setListener(type -> {
            onTypeMenuSelected(type);
        });
        dialog.show();
    }

    /*从相册选择图片*/
    private void requestStoragePermission() {
        // The album opens once the storage request answers; onAlbumPermissionResult decides which
        // album.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(autoDisposable(from(this, ON_DESTROY)))
                .subscribe(this::onAlbumPermissionResult);

    }
    /*更多菜单回调*/
    private void onMoreMenuSelected(int index) {
        // Index 2 opens the hori web page with a title bar, and index 1 opens the plan list behind
        // the login check; any other index does nothing.
        switch (index) {
            case 2:
                openWebPage("hori", true);
                break;
            case 1:
                openSelectPlan();
                break;
        }
    }
    /*首页弹框 界面回调*/
    private void onTypeMenuSelected(MatterCategoryDialog.CategoryType type) {
        // Each category maps to one screen; only the information entry goes through the device-IP
        // check.
        switch (type) {
            case TYPE_XXDJ:
                openInformationInput();
                break;
            case TYPE_DJRL:
                openPartyCalendar();
                break;
            case TYPE_CXLX:
                start(new RedWayFragment());
                break;
            case TYPE_HGCC:
                start(new RedSongsSungFragment());
                break;
            case TYPE_QTFW:
                start(RedGameFragment.newInstance("初心服务", "AIDJ"));
                break;
        }
    }

    /*打开信息录入*/
    private void openInformationInput() {
        // getDevIp may show the no-device dialog and return an empty string, and in that case
        // nothing opens; openQuickPublish and openWebPage use the same guard.
        String ip = getDevIp();
        if (!TextUtils.isEmpty(ip)) {
            start(new SInformationInputFragment());
        }
    }
    private void openQuickPublish() {
        String ip = getDevIp();
        if (!TextUtils.isEmpty(ip)) {
            start(new QucikPublishFragment());
        }
    }
    /*应用内打开web界面*/
    private void openWebPage(String path, boolean showTitle) {
        String ip = getDevIp();
        if (!TextUtils.isEmpty(ip)) {
            // The page address is built from the device IP and the path by
            // ApiPaths.buildWebPageUrl.
            String targetUrl = ApiPaths.buildWebPageUrl(ip, path);
            start(WebFragment.newInstance(targetUrl, showTitle));
        }
    }

    private void onCameraPermissionResult(Boolean aBoolean) throws Throwable {
        if (!aBoolean) return;
        start(new AiPhotoFragment());
    }
    /*主页 从相册选择图片*/
    private void onAlbumPermissionResult(Boolean aBoolean) throws Throwable {
        // ALBUM_TYPE defaults to 1, the local album; any other value selects the server album,
        // which needs a login.
        int type = MMKV.defaultMMKV().getInt("ALBUM_TYPE", 1);
        if (type == 1) {
            start(new LocalAlbumFragment());
        } else {
            if(UserInfoManager.getInstance().isLoggedIn()){
                start(new ServerAlbumFragment());
            }else{
                start(new XxLoginFragment());
            }
        }
    }
}

/*
 * Hosts a web page in an AgentWebX5 view and swaps between loading, error and content layouts. The
 * URL comes from the fragment arguments. If it points at port 8700 of the device address stored
 * under DEV_IP, onLazyInitView first fetches that device's status, and the web view is built only
 * if the reported app type matches a known update service. Otherwise the error layout stays up,
 * and onSupportVisible retries each time the fragment is shown again. Pages can pass base64 file
 * data through a JavaScript bridge named android; storage permission is requested on the UI thread
 * and the file is then written under external storage.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.http.observer.BaseObserver;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.DefaultWebClient;
import com.just.agentwebX5.DownLoadResultListener;
import com.just.agentwebX5.MiddleWareWebChromeBase;
import com.just.agentwebX5.MiddleWareWebClientBase;
import com.just.agentwebX5.PermissionInterceptor;
import com.just.agentwebX5.WebDefaultSettingsManager;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.user.Constants;
import app.web.listener.DownloadBridge;
import app.web.listener.KeyListener;
import com.blankj.utilcode.util.FileIOUtils;
import app.util.FileUtils;
import app.util.ToastUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import androidx.lifecycle.Lifecycle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

public class WebFragment extends BackPressFragment implements KeyListener, DownloadBridge.DownloadListener {
    /**
     * Page address, read from KEY_URL in onLazyInitView; onSupportVisible may rewrite its host
     * part when the stored device address has changed.
     */
    public String url;
    /**
     * Copied from KEY_PORTRAIT in initView; onDestroyView reads it to decide whether to switch the
     * activity back to landscape.
     */
    public boolean portrait = false;

    @BindView(R.id.btnBackstage)
    public ImageView mBtnBackstage;
    @BindView(R.id.layoutAll)
    public LinearLayout mLayoutAll;
    @BindView(R.id.layoutError)
    public View mLayoutError;
    @BindView(R.id.layoutLoading)
    public View mLayoutLoading;
    @BindView(R.id.tvDevInfo)
    public TextView mTvDevInfo;

    /**
     * Null until initWebView runs, which for device URLs happens only after a successful device
     * check, so every lifecycle and key handler checks it before use.
     */
    public AgentWebX5 agentWeb;
    /**
     * Returned by the getters that initWebView hands to the builder; nothing in this class assigns
     * these two fields.
     */
    public MiddleWareWebClientBase middleWareWebClient;
    public MiddleWareWebChromeBase middleWareWebChrome;

    /**
     * Answers false for every URL and permission set, so no request is intercepted here.
     */
    public PermissionInterceptor permissionInterceptor = (url, permissions, action) -> false;

    /**
     * Registered in initWebView for downloads the library performs itself; files written by
     * downloadFile from the bridge do not pass through it.
     */
    public DownLoadResultListener downLoadResultListener = new DownLoadResultListener() {
        @Override
        public void success(String path) {

        }

        @Override
        public void error(String url, String path, String resource, Throwable e) {

        }
    };

    public WebViewClient webViewClient = new WebViewClient() {
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Leaving a full-screen custom view always returns the activity to landscape, whatever
            // the portrait argument was.
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    };

    public ChromeClientCallbackManager.ReceivedTitleCallback receivedTitleCallback = (view, title) -> {

    };

    /**
     * Shorter overloads default to no backstage button and landscape orientation.
     */
    public static WebFragment newInstance(String url) {
        return newInstance(url, false);
    }

    public static WebFragment newInstance(String url, boolean isBackstage) {
        return newInstance(url, isBackstage, false);
    }

    /**
     * @param portrait    是否竖屏，否则横屏
     */
    public static WebFragment newInstance(String url, boolean isBackstage, boolean portrait) {
        WebFragment webFragment = new WebFragment();

        // These keys are read back by initView (KEY_BACKSTAGE, KEY_PORTRAIT) and onLazyInitView
        // (KEY_URL), so the names must stay in step with those reads.
        Bundle args = new Bundle();
        args.putString("KEY_URL", url);
        args.putBoolean("KEY_BACKSTAGE", isBackstage);//是否显示后台配置入口
        args.putBoolean("KEY_PORTRAIT", portrait);
        webFragment.setArguments(args);

        return webFragment;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackstage:
                // Opens the page from loginPageUrl in a new portrait WebFragment whose own
                // backstage button is hidden.
                start(WebFragment.newInstance(ApiPaths.loginPageUrl(), false, true));
                break;
            case R.id.btnLogin:
                start(ConnectSettingFragment.newInstance(true));
                break;
            case R.id.imBack:
                pop();
                break;
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Lets the web view handle the key, for example going back in page history; before the web
        // view exists, false is returned and the key is left to the caller.
        if (agentWeb != null) {
            return agentWeb.handleKeyEvent(keyCode, event);
        }
        return false;
    }


    public MiddleWareWebChromeBase getMiddleWareWebChrome() {
        return middleWareWebChrome;
    }

    public MiddleWareWebClientBase getMiddleWareWebClient() {
        return middleWareWebClient;
    }

    /**
     * @param file 下载文件的名称
     */
    public final void downloadFile(String data, String file) {
        // Files go into a fixed folder under external storage, which is created on first use.
        File fileDir = new File(Environment.getExternalStorageDirectory(), "专题海报");
        if (!fileDir.exists() || !fileDir.isDirectory()) {
            fileDir.mkdirs();
        }
        // Example: file "a.png" gives <folder>/a.png, while "../x.png" resolves outside the folder
        // and is refused by isInsideDir below.
        String path = fileDir.getAbsolutePath() + "/" + file;
        if (!isInsideDir(fileDir, new File(path))) {
            ToastUtils.show("文件数据异常，无法下载");
            return;
        }
        // An existing file is never overwritten; the user is told and nothing is written.
        if (FileUtils.exists(path)) {
            ToastUtils.show("文件已存在，无需重复下载");
        } else {
            // Data is expected in data-URL form such as "data:image/png;base64,AAAA". Splitting on
            // the comma gives the header and the payload, and only the second part is
            // base64-decoded. Any other number of parts, including a bare payload with no header,
            // is rejected.
            String[] dataArray = data.split(",");
            if (dataArray.length == 2) {
                // The toast is queued before the write; the decode and write then run
                // synchronously within this call.
                ToastUtils.show("开始下载，请自行到'专题海报'文件夹查看");
                FileIOUtils.writeFileFromBytesByStream(path, EncodeUtils.base64Decode(dataArray[1]));
            } else {
                ToastUtils.show("文件数据异常，无法下载");
            }
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check. The
     * separator added to the base stops a sibling such as ".../folderX/f" from matching a base of
     * ".../folder". Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Posts the permission request to the activity's UI thread, so it works whatever thread the
     * bridge calls from.
     */
    @Override
    public void startDownload(String base64, String fileName) {
        _mActivity.runOnUiThread(() -> {
            requestStoragePermissionOnUi(base64, fileName);
        });
    }

    private void requestStoragePermissionOnUi(String base64, String fileName) {
        requestStoragePermission(base64, fileName);
    }

    public final void requestStoragePermission(String base64, String fileName) {
        // RxPermissions emits one flag, true only when both storage permissions are granted. The
        // subscription is dropped at ON_DESTROY so a late result cannot reach a destroyed
        // fragment.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(b -> onPermissionResult(base64, fileName, b));
    }

    private void onPermissionResult(String base64, String fileName, Boolean b) throws Throwable {
        if (b) {
            downloadFile(base64, fileName);
        } else {
            ToastUtils.show("权限不足");
        }
    }

    /**
     * The web view is torn down together with the fragment's view; if this fragment forced
     * portrait, landscape is restored for the screen beneath it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        if (portrait) {
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Keeps the web view's pause and resume state in step with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        url = getArguments().getString("KEY_URL");

        //地址指向连接过的设备的8700端口时，需要先检查设备
        String devHost = MMKV.defaultMMKV().getString("DEV_IP", "");
        if (!TextUtils.isEmpty(devHost) && url.startsWith("http://" + devHost + ":8700/#/")) {
            updateDevInfo();
            checkDeviceVersion();
        } else {
            initWebView();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Retries only while the error layout is showing, that is after a device check failed or
        // rejected the device.
        if (mLayoutError.getVisibility() == View.VISIBLE) {
            String devHost = MMKV.defaultMMKV().getString("DEV_IP", "");
            //如果是默认打开8700页面首页，可能IP变化，需要处理
            int index = url.indexOf(":8700/#/");
            if (index != -1) {
                url = "http://" + devHost + url.substring(index);
            }

            updateDevInfo();
            checkDeviceVersion();
        }
    }

    @Override
    public void initView() {
        // KEY_BACKSTAGE defaults to false, so the backstage button stays hidden unless the caller
        // asked for it.
        if (getArguments().getBoolean("KEY_BACKSTAGE", false)) {
            mBtnBackstage.setVisibility(View.VISIBLE);
        } else {
            mBtnBackstage.setVisibility(View.GONE);
        }
        portrait = getArguments().getBoolean("KEY_PORTRAIT", false);
        if (portrait) {
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Requests the status of the device at DEV_IP and shows the loading layout meanwhile. Network
     * errors and failed responses both leave the error layout up, which onSupportVisible takes as
     * its cue to retry.
     */
    public final void checkDeviceVersion() {
        String devHost = MMKV.defaultMMKV().getString("DEV_IP", "");
        ApiClient.getApiService().getDevInfo(ApiPaths.statusUrl(devHost))
                .subscribeOn(SchedulerHelper.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<DevInfo>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {
                        WebFragment.this.showLoadingLayout();
                    }

                    @Override
                    public void onException(Throwable e) {
                        WebFragment.this.showErrorLayout();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        WebFragment.this.showErrorLayout();
                    }

                    @Override
                    public void onSuccess(DevInfo devInfo) {
                        // A device is accepted only when its app_type exactly equals "updatesrv"
                        // followed by one of Constants.codes; for example, code "X" accepts only
                        // "updatesrvX". Only then is the web view built.
                        List<String> services = new ArrayList<>();
                        for (String appType : Constants.codes) {
                            services.add("updatesrv" + appType);
                        }

                        if (services.contains(devInfo.getApp_type())) {
                            WebFragment.this.initWebView();
                        } else {
                            WebFragment.this.showErrorLayout();
                        }
                    }
                });
    }

    public final void initWebView() {
        showContentLayout();
        // Builds the web view inside mLayoutAll at match_parent size (-1, -1) with a 2-pixel white
        // progress indicator and the clients and callbacks from the fields above, then loads url
        // immediately.
        agentWeb = AgentWebX5.with(this)
                .setAgentWebParent(mLayoutAll, new LinearLayout.LayoutParams(-1, -1))
                .setIndicatorColorWithHeight(Color.WHITE, 2)
                .setWebSettings(WebDefaultSettingsManager.getInstance())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setReceivedTitleCallback(receivedTitleCallback)
                .setPermissionInterceptor(permissionInterceptor)
                .setNotifyIcon(R.mipmap.app_icon)
                .useMiddleWareWebChrome(getMiddleWareWebChrome())
                .useMiddleWareWebClient(getMiddleWareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownScheme()//拦截找不到相关页面的Scheme
                .openParallelDownload()//自带各类应用完美下载兼容问题
                .setSecurityType(AgentWebX5.SecurityType.strict)//提高webview内核的安全性
                .addDownLoadResultListener(downLoadResultListener)//下载回调
                .createAgentWeb()
                .ready()
                .go(url);

        // Exposes a DownloadBridge to page scripts under the name android; this fragment is passed
        // as its download listener, so bridge downloads arrive at startDownload.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("android", new DownloadBridge(agentWeb, this, this));
    }

    /**
     * Shows the device address, preferring the cached DEV_INFO record over the bare DEV_IP. With a
     * record, the value under the 序列号 key of its about JSON is added on a second line when that
     * key is present; malformed JSON leaves just the address. With neither, the text is cleared.
     */
    public final void updateDevInfo() {
        String devHost = MMKV.defaultMMKV().getString("DEV_IP", "");
        DevInfo devInfo = MMKV.defaultMMKV().decodeParcelable("DEV_INFO", DevInfo.class);
        StringBuffer sb = new StringBuffer();
        if (devInfo != null) {
            sb.append("http://" + devInfo.getIp() + ":8700");
            try {
                JSONObject jsonObject = new JSONObject(devInfo.getAbout());
                if (jsonObject.has("序列号")) {
                    sb.append("\n");
                    sb.append(jsonObject.getString("序列号"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(devHost)) {
            sb.append("http://" + devHost + ":8700");
        }
        mTvDevInfo.setText(sb.toString());
    }

    /**
     * Each of the three show methods leaves exactly one of content, loading and error visible.
     */
    public final void showContentLayout() {
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutAll.setVisibility(View.VISIBLE);
    }

    public final void showErrorLayout() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutAll.setVisibility(View.GONE);
    }

    public final void showLoadingLayout() {
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutAll.setVisibility(View.GONE);
    }
}

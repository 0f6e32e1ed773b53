/*
 * Hosts the main screen container and chooses which root child fragment fills it, and it turns
 * back presses into an exit confirmation. On lazy init it sends a version report until the server
 * accepts one for the current version, resumes downloads, checks for updates and requests storage
 * permissions. When sMain mode is on and no activation is stored, or the stored type is 819, a
 * Timer counts the stored validity down in steps of 10 every 10 seconds; when it runs out, a
 * notice is shown and ActivateFragment is opened. onDestroyView disconnects the socket and cancels
 * that timer.
 */
package app.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.ui.ActivateFragment;
import com.gartaro.aiparty.ui.XxMainFragment;
import com.gartaro.aiparty.ui.YxMainFragment;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseObserver;
import app.net.request.RequestParams;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import app.config.AppConfig;
import app.ui.base.BaseFragment;
import app.ui.dialog.ActionButtonDialog;
import app.ui.dialog.ConfirmDialog;
import app.user.DownloadManager;
import app.user.SocketManager;
import app.user.UserManager;
import app.util.ActivateStore;
import app.util.AesUtil;
import app.util.UpdateChecker;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.ResourceUtils;
import app.util.CryptoUtils;
import com.blankj.utilcode.util.AppUtils;

public class HomeFragment extends BaseFragment {
    public Timer timer;
    public TimerTask timerTask;

    /**
     * The value is stored under KEY_TYPE and read back in initView to build SMainFragment; an
     * empty or missing value falls back to the no-argument SMainFragment.
     */
    public static HomeFragment newInstance(String value) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TYPE", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean onBackPressedSupport() {
        showExitDialog();
        return true;
    }

    /**
     * Disconnects the socket whichever branch of initView ran; stopTimers null-checks both fields,
     * so it does nothing when no timer was started.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SocketManager.getInstance().disconnect();
        stopTimers();
    }

    @Override
    public void initView() {
        // Returning early when an SMainFragment is already attached avoids loading a second root
        // into flContainer.
        if (AppConfig.sMainEnabled){
            SMainFragment sMainFragment = findChildFragment(SMainFragment.class);
            if (sMainFragment != null){
                return;
            }
            Bundle arguments = getArguments();
            if (arguments!=null) {
                String value = arguments.getString("KEY_TYPE");
                if (!TextUtils.isEmpty(value)){
                    sMainFragment = SMainFragment.newInstance(value);
                }else {
                    sMainFragment = new SMainFragment();
                }
            }else {
                sMainFragment = new SMainFragment();
            }

            loadRootFragment(R.id.flContainer,sMainFragment);

        }else {
            // The socket connects only for a logged-in user; a root is loaded only if neither
            // edition's main fragment is already a child, and AppConfig.xxEdition chooses
            // XxMainFragment over YxMainFragment.
            if (UserManager.getInstance().isLoggedIn()) {
                SocketManager.getInstance().connect();
            }

            YxMainFragment mainFragment = findChildFragment(YxMainFragment.class);
            if (mainFragment == null && findChildFragment(XxMainFragment.class) == null) {
                loadRootFragment(R.id.flContainer, AppConfig.xxEdition ? new XxMainFragment() : new YxMainFragment());
            }
        }

    }

    /**
     * Startup work: the version report, resuming pending downloads, an update check, and the
     * storage permission request whose result may start the activation timer.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        uploadAppInfo();
        DownloadManager.getInstance().resumeDownloads();

        UpdateChecker.checkUpdate(_mActivity, Boolean.TRUE);

        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onPermissionResult);
    }

    /**
     * The granted flag is not read, so the timer starts whenever sMain mode is on and either no
     * activation is stored or its type is 819, even if permission was denied.
     */
    private void onPermissionResult(Boolean aBoolean) throws Throwable {
        if (AppConfig.sMainEnabled){
            ActivateResult activateResult = ActivateStore.getActivateResult();
            if (activateResult == null || activateResult.getActivateType() == 819) {
                startActivationTimer();
            }
        }
    }

    public final void showExitDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContent("是否立即退出应用?", "暂不退出", "立即退出", view -> exitApp(view), null);
        confirmDialog.show();

    }

    private void exitApp(View view) {
        _mActivity.finish();
    }

    /**
     * The task first runs 10 seconds after scheduling and then every 10 seconds on the Timer's own
     * thread; each run subtracts 10 from the stored period and saves it, so the countdown carries
     * over to later launches. Example: a stored period of 25 becomes 15, then 5, then -5, and on
     * that third run the timer stops and the expiry notice is posted.
     */
    public final void startActivationTimer() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ActivateResult activateResult = ActivateStore.getActivateResult();
                // A stored result whose type is not 819 ends the countdown without changing the
                // stored period.
                if (activateResult!=null && activateResult.getActivateType() != 819){
                    stopTimers();
                    return;
                }
                long period = activateResult.getPeriodValidity() - 10;
                activateResult.setPeriodValidity(period);
                ActivateStore.saveActivateResult(activateResult);
                if (period <= 0){
                    stopTimers();
                    // Dialogs and fragment navigation must run on the main thread, so the notice
                    // is posted through a main-looper Handler instead of being shown from the
                    // timer thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showTrialExpired();
                        }
                    });

                }
            }
        };
        // Each call makes a new Timer and overwrites both fields, so stopTimers can reach only the
        // most recent pair.
        timer = new Timer();
        timer.schedule(timerTask, 10*1000, 10*1000);
    }

    /**
     * Cancels the task and the Timer's thread, then clears both fields so a later
     * startActivationTimer starts from a fresh pair.
     */
    public final void stopTimers() {
        if (timerTask!=null){
            timerTask.cancel();
        }
        if (timer!=null){
            timer.cancel();
        }
        timerTask = null;
        timer = null;

    }

    /**
     * Skips the request when APP_INFO already holds the current version name. The payload is JSON
     * with the version, the device serial and the activation code, or an empty string when no
     * activation is stored, encrypted with the RSA public key decoded from the asset
     * rsa_app_public_key.pem and sent as the content parameter.
     */
    public final void uploadAppInfo() {
        String appInfo = MMKV.defaultMMKV().getString("APP_INFO","");
        String appVersion = AppUtils.getAppVersionName();
        if (appInfo.equals(appVersion)) return;
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version",appVersion);
            jsonObject.put("device_uuid",ActivateStore.getDeviceSerial());
            ActivateResult activateResult = ActivateStore.getActivateResult();
            if (activateResult!=null){
                jsonObject.put("number",activateResult.getCode());
            }else {
                jsonObject.put("number","");
            }

            String content = jsonObject.toString();

            byte[] bytes = content.getBytes();

            String publicText = AesUtil.decryptString("AES_KEY_PLACEHOLDER", ResourceUtils.readAssets2String("rsa_app_public_key.pem"));

            // With a 1024-bit key, one PKCS1-padded RSA block holds at most 117 bytes of input,
            // which bounds how large the JSON can grow when it is encrypted as a single block.
            byte[] result = CryptoUtils.encryptRsa(bytes, CryptoUtils.parsePublicKey(publicText), 1024, "RSA/ECB/PKCS1Padding");

            RequestParams requestParams = new RequestParams();
            requestParams.putString("content",new String(result));

            ApiClient.getApiService().checkAppVersion(AppConfig.serverId, requestParams)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(1000,5000))
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<EmptyData>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(EmptyData data) {
                            // The version is recorded only on success, so a failed or abandoned
                            // report is sent again on the next lazy init.
                            MMKV.defaultMMKV().putString("APP_INFO",appVersion);
                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });

        }catch (Exception e) {
            // JSON, asset, key or encryption errors are printed and the report is skipped;
            // APP_INFO stays unchanged, so it is tried again next time.
            e.printStackTrace();
        }

    }
    /**
     * Shows the expiry notice and pushes ActivateFragment straight away, without waiting for the
     * user to close the dialog.
     */
    public final void showTrialExpired() {
        ActionButtonDialog dialog = new ActionButtonDialog(getActivity());
        dialog.setContent("试用时间已到，请激活", "知道了", null);
        dialog.show();

        start(new ActivateFragment());
    }
}

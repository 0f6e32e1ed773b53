package app.util;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.UpdateInfo;
import com.gartaro.http.observer.BaseObserver;

import java.util.Map;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryPolicy;
import app.config.AppConfig;
import app.ui.dialog.UpdateDialog;
import app.web.listener.LifecycleCallback;

import com.blankj.utilcode.util.AppUtils;
import app.util.ToastUtils;

import u785.u787.u780.u783_2;

import u785.u796.u58f.u58f;
import u785.u796.u58f.u784_2;
import u785.u796.u58f.u786_2;
import u785.u796.u58f.u787_2;

/**
 * Version check wired into the update library; when silent, the "already latest" and error toasts
 * and the lifecycle callback are suppressed.
 */
public class UpdateChecker implements u58f {

    public AppCompatActivity activity;
    public Boolean silent;

    public UpdateChecker(AppCompatActivity activity, Boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    public static void checkUpdate(AppCompatActivity activity, Boolean silent) {
        checkUpdateWithCallback(activity, silent, null);
    }

    public static void checkUpdateWithCallback(AppCompatActivity activity, Boolean silent, LifecycleCallback callback) {
        u786_2.u781_2 builder = new u786_2.u781_2();
        builder.ގ(activity);
        builder.ޒ(ApiPaths.serviceHost);
        builder.ސ(new UpdateChecker(activity, silent));
        builder.֏().ހ(new u787_2() {

            @Override
            public void ހ() {
                super.ހ();
                // The start and stop callbacks fire only for a non-silent check that was given a
                // callback.
                if (!silent && null != callback) {
                    callback.onStart();
                }
            }

            @Override
            public u784_2 ނ(String json) {
                u784_2 update = new u784_2();
                // An empty response, which onFail sends, is reported as no update.
                if (TextUtils.isEmpty(json)) {
                    update.ޓ("No");
                } else {
                    u783_2 gson = new u783_2();
                    UpdateInfo info = gson.ކ(json, UpdateInfo.class);
                    String currentVersion = AppUtils.getAppVersionName();
                    // Versions are compared as plain strings, so "1.10" counts as older than
                    // "1.9".
                    if (null != info && currentVersion.compareTo(info.getVer()) < 0) {
                        String message = info.getCon_zh();
                        if (TextUtils.isEmpty(message)) {
                            message = "老板～赏脸更新一下呗？新版好好用的哦～";
                        }
                        update.ޓ("Yes");
                        update.ޏ(true);
                        update.ޑ(info.getVer());
                        update.ގ(ApiPaths.passUrl(info.getUri()));
                        update.ޔ(message);
                    } else {
                        update.ޓ("No");
                    }
                }
                return update;
            }

            @Override
            public void ֏(u784_2 update, u786_2 manager) {
                UpdateDialog dialog = new UpdateDialog(activity);
                dialog.setUpdateInfo(update, manager);
                dialog.show();
            }

            @Override
            public void ؠ(String info) {
                super.ؠ(info);
                if (!silent) {
                    ToastUtils.show("当前版本已是最新版本");
                }
            }

            @Override
            public void ށ() {
                super.ށ();
                if (!silent && null != callback) {
                    callback.onStop();
                }
            }
        });
    }

    @Override
    public void މ(String url, Map<String, String> params, u58f.u58f_2 callback) {
        u785.u787.u780.u78c_2 requestParams = new u785.u787.u780.u78c_2();
        requestParams.ވ("language", "zh");
        requestParams.ވ("version", AppUtils.getAppVersionName());
        requestParams.ވ("device_uuid", ActivateStore.getDeviceSerial());
        ActivateResult activate = ActivateStore.getActivateResult();
        // The activation code is sent only once activated; otherwise "number" is an empty string.
        if (AppConfig.activated && null != activate) {
            requestParams.ވ("number", activate.getCode());
        } else {
            requestParams.ވ("number", "");
        }
        u787.u58f.u58f.u620.u785_2 apiCall = ApiClient.getApiService()
                .checkUpdate(AppConfig.updateServer, requestParams);
        if (silent) {
            // Only silent background checks retry, up to 10 times at 1500 ms.
            apiCall.ޚ(new RetryPolicy(10, 1500));
        }
        u782.u78a_2 observable = (u782.u78a_2) apiCall.ޠ(u787.u58f.u58f.u786.u58f.ؠ())
                .ޗ(u787.u58f.u58f.u58f.u620.u620.ؠ())
                .ޤ(u782.u781_2.֏(u782.u78f.u58f.u620.ބ(activity, u781.u78e.u782_2.u58f.ON_DESTROY)));
        observable.֏(new BaseObserver<UpdateInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(UpdateInfo result) {
                // The result is turned back into JSON because the library parses the text itself
                // in the parser override above.
                callback.֏(new u783_2().ޏ(result));
            }

            @Override
            public void onFail(String errorCode, String msg) {
                callback.֏("");
                if (!isSilent(UpdateChecker.this)) {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onException(Throwable e) {
                callback.onError(e.getMessage());
                if (!isSilent(UpdateChecker.this)) {
                    ToastUtils.show("检查更新失败，请重试");
                }
            }
        });
    }

    @Override
    public void ވ(String url, Map<String, String> params, u58f.u58f_2 callback) {
    }

    @Override
    public void ފ(String url, String fileName, String target, u58f.u620 listener) {
        FileDownloadTask task = new FileDownloadTask(listener, fileName, target);
        task.execute(url);
    }

    public static Boolean isSilent(UpdateChecker checker) {
        return checker.silent;
    }
}

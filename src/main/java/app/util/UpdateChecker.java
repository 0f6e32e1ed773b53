/*
 * Checks the server for a newer app version through the update-app library.
 * checkUpdateWithCallback builds an UpdateAppManager that uses this class as its HttpManager.
 * asyncGet fetches the version info and hands it back as JSON through the library callback, and
 * parseJson compares it with the installed version name. A newer version opens an UpdateDialog
 * marked as mandatory, and downloads go through FileDownloadTask. The silent flag suppresses
 * toasts and the lifecycle callback and makes the request retry.
 */
package app.util;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.UpdateInfo;
import com.gartaro.http.observer.BaseObserver;

import java.math.BigInteger;
import java.util.Map;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.config.AppConfig;
import app.ui.dialog.UpdateDialog;
import app.web.listener.LifecycleCallback;

import com.blankj.utilcode.util.AppUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

public class UpdateChecker implements HttpManager {

    public FragmentActivity activity;
    /**
     * Unboxed by every check such as !silent, so it must not be null.
     */
    public Boolean silent;

    public UpdateChecker(FragmentActivity activity, Boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    public static void checkUpdate(FragmentActivity activity, Boolean silent) {
        checkUpdateWithCallback(activity, silent, null);
    }

    public static void checkUpdateWithCallback(FragmentActivity activity, Boolean silent, LifecycleCallback callback) {
        UpdateAppManager.Builder builder = new UpdateAppManager.Builder();
        builder.setActivity(activity);
        // The library is given this URL, but asyncGet ignores its url and params and requests
        // AppConfig.updateServer instead.
        builder.setUpdateUrl(ApiPaths.passHost);
        builder.setHttpManager(new UpdateChecker(activity, silent));
        builder.build().checkNewApp(new UpdateCallback() {

            @Override
            public void onBefore() {
                super.onBefore();
                // onStart fires only for non-silent checks that have a callback, matching the
                // onStop in onAfter.
                if (!silent && null != callback) {
                    callback.onStart();
                }
            }

            @Override
            public UpdateAppBean parseJson(String json) {
                UpdateAppBean update = new UpdateAppBean();
                // An empty body, which asyncGet sends after a failed request, means no update.
                if (TextUtils.isEmpty(json)) {
                    update.setUpdate("No");
                } else {
                    Gson gson = new Gson();
                    UpdateInfo info = gson.fromJson(json, UpdateInfo.class);
                    String currentVersion = AppUtils.getAppVersionName();
                    // Versions are compared part by part, numerically where both parts are
                    // numbers, so "1.10" counts as newer than "1.9".
                    if (null != info && compareVersions(currentVersion, info.getVer()) < 0) {
                        String message = info.getCon_zh();
                        if (TextUtils.isEmpty(message)) {
                            message = "老板～赏脸更新一下呗？新版好好用的哦～";
                        }
                        update.setUpdate("Yes");
                        // Constraint marks the update as mandatory in the library bean.
                        update.setConstraint(true);
                        update.setNewVersion(info.getVer());
                        // The APK location comes from the server's relative uri, resolved through
                        // passUrl.
                        update.setApkFileUrl(ApiPaths.passUrl(info.getUri()));
                        update.setUpdateLog(message);
                    } else {
                        update.setUpdate("No");
                    }
                }
                return update;
            }

            @Override
            public void hasNewApp(UpdateAppBean update, UpdateAppManager manager) {
                UpdateDialog dialog = new UpdateDialog(activity);
                dialog.setUpdateInfo(update, manager);
                dialog.show();
            }

            @Override
            public void noNewApp(String info) {
                super.noNewApp(info);
                if (!silent) {
                    ToastUtils.show("当前版本已是最新版本");
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (!silent && null != callback) {
                    callback.onStop();
                }
            }
        });
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, HttpManager.Callback callback) {
        app.net.request.RequestParams requestParams = new app.net.request.RequestParams();
        // The server receives the language, the installed version name, the device serial and the
        // activation code. The code is sent as an empty string when the app is not activated or no
        // activation result is stored.
        requestParams.put("language", "zh");
        requestParams.put("version", AppUtils.getAppVersionName());
        requestParams.put("device_uuid", ActivateStore.getDeviceSerial());
        ActivateResult activate = ActivateStore.getActivateResult();
        if (AppConfig.activated && null != activate) {
            requestParams.put("number", activate.getCode());
        } else {
            requestParams.put("number", "");
        }
        io.reactivex.rxjava3.core.Observable apiCall = ApiClient.getApiService()
                .checkAppUpdate(AppConfig.updateServer, requestParams);
        if (silent) {
            // Only silent checks retry, via RetryWithDelay(10, 1500) applied before scheduling so
            // each retry resubscribes to the API call; interactive checks fail at once.
            apiCall = apiCall.retryWhen(new RetryWithDelay(10, 1500));
        }
        autodispose2.ObservableSubscribeProxy observable = (autodispose2.ObservableSubscribeProxy) apiCall.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(activity, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseObserver<UpdateInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(UpdateInfo result) {
                // The parsed UpdateInfo is turned back into JSON because the library callback
                // carries a string, which parseJson then parses again.
                callback.onResponse(new Gson().toJson(result));
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // A server-side failure answers with an empty body, so parseJson reports no
                // update. An exception goes to onError instead.
                callback.onResponse("");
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
    public void asyncPost(String url, Map<String, String> params, HttpManager.Callback callback) {
    }

    @Override
    public void download(String url, String fileName, String target, HttpManager.FileCallback listener) {
        // Downloads are handed to FileDownloadTask, which reports progress and the result through
        // the library's listener.
        FileDownloadTask task = new FileDownloadTask(listener, fileName, target);
        task.execute(url);
    }

    public static Boolean isSilent(UpdateChecker checker) {
        return checker.silent;
    }

    /**
     * Returns a negative value when a is older than b, zero when equal and a positive value when
     * newer. BigInteger lets numeric parts of any length compare without overflow. Other parts
     * compare as strings, e.g. "1.0-beta" against "1.0" compares "0-beta" with "0" and counts as
     * newer.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
            int c;
            if (pa[i].matches("\\d+") && pb[i].matches("\\d+")) {
                c = new BigInteger(pa[i]).compareTo(new BigInteger(pb[i]));
            } else {
                c = pa[i].compareTo(pb[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        // With every shared part equal, the version with more parts is the newer, as "1.0" is
        // older than "1.0.1".
        return pa.length - pb.length;
    }
}

/*
 * Finds devices on the local /24 subnet by sending a status request to each of its 256 addresses
 * and keeping the responses whose app type matches a known server host name. startScan builds the
 * host names, resets the shared state, checks Wi-Fi, derives the subnet prefix from the device's
 * IPv4 address and calls scanHost once per address. Each matching response is added to the static
 * device list. Each finished request bumps the static counter, and the 256th completion hands the
 * list, or a failure message, to the callback. All state is static and shared by every scan.
 */
package app.util;

import com.blankj.utilcode.util.NetworkUtils;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.http.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.Constants;
import app.web.listener.DeviceListCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class DeviceScanner {

    /**
     * Holds the subscription of every in-flight status request so that reset can cancel a running
     * scan.
     */
    public static CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Accepted app_type values, rebuilt by startScan on each call from Constants.codes.
     */
    public static List<String> serverHosts = new ArrayList<>();
    public static List<DevInfo> devices = new ArrayList<>();
    /**
     * Number of status requests that have finished; reaching 256 ends the scan.
     */
    public static int scanned = 0;

    public static CompositeDisposable getDisposables() {
        return disposables;
    }

    public static List getServerHosts() {
        return serverHosts;
    }

    public static List getDevices() {
        return devices;
    }

    public static int getScanned() {
        return scanned;
    }

    /**
     * Returns the count from before the increment; the only caller here ignores the returned
     * value.
     */
    public static int incrementScanned() {
        return scanned++;
    }

    /**
     * The subscription is disposed when the owner reaches ON_DESTROY, and results arrive on the
     * main thread, so the counter and device list are only touched from that thread.
     */
    public static void scanHost(LifecycleOwner owner, String ip, DeviceListCallback callback) {
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) ApiClient.getApiService()
                .getDevInfo(ApiPaths.statusUrl(ip))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
        observable.subscribe(new BaseObserver<DevInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                incrementScanned();
                // every address of the subnet has answered
                if (getScanned() == 256) {
                    List devices = getDevices();
                    // Runs once, on the request that brings the count to exactly 256; an empty
                    // list is reported through onFailed rather than as an empty load.
                    if (devices.size() > 0) {
                        callback.onDevicesLoaded(devices);
                    } else {
                        callback.onFailed("未找到党建机");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registering the subscription lets reset dispose this request if a new scan
                // starts.
                getDisposables().add(d);
            }

            @Override
            public void onSuccess(DevInfo devInfo) {
                if (null != devInfo) {
                    List hosts = getServerHosts();
                    // A device is kept only when its app_type equals one of the built host names,
                    // i.e. "updatesrv" followed by a code. The scanned address is written onto it
                    // because the response is matched to the address only through this closure.
                    if (hosts.contains(devInfo.getApp_type())) {
                        devInfo.setIp(ip);
                        getDevices().add(devInfo);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
            }

            @Override
            public void onException(Throwable e) {
            }
        });
    }

    public static void startScan(LifecycleOwner owner, DeviceListCallback callback) {
        serverHosts.clear();
        String[] suffixes = Constants.codes;
        for (String suffix : suffixes) {
            serverHosts.add("updatesrv" + suffix);
        }
        callback.onStart();
        // reset runs after onStart but before the Wi-Fi check, so a start that fails still clears
        // the previous results and cancels old requests.
        reset();
        if (!NetworkUtils.isWifiConnected()) {
            callback.onFailed("WIFI未连接");
            return;
        }
        String ip = NetworkUtils.getIPAddress(true);
        // first three octets of the local address
        Pattern pattern = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}");
        Matcher matcher = pattern.matcher(ip);
        if (matcher.find()) {
            ip = matcher.group();
            for (int i = 0; i <= 255; i++) {
                scanHost(owner, ip + i, callback);
            }
        }
    }

    public static void reset() {
        // CompositeDisposable.clear disposes the held subscriptions but leaves the container
        // usable for the next scan, unlike dispose.
        getDisposables().clear();
        getDevices().clear();
        scanned = 0;
    }
}

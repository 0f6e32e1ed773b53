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

import u781.u78e.u782_2;
import u781.u78e.u785_2;

import u782.u781_2;
import u782.u78a_2;
import u782.u78f.u58f.u620;

import u787.u58f.u58f.u780.u58f;
import u787.u58f.u58f.u780.u780_2;

/**
 * Scans all 256 addresses of the local /24 subnet for devices; the state is static, so only one
 * scan should run at a time.
 */
public class DeviceScanner {

    public static u58f disposables = new u58f();
    public static List<String> serverHosts = new ArrayList<>();
    public static List<DevInfo> devices = new ArrayList<>();
    public static int scanned = 0;

    public static u58f getDisposables() {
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
     * Returns the value before incrementing.
     */
    public static int incrementScanned() {
        return scanned++;
    }

    public static void scanHost(u785_2 owner, String ip, DeviceListCallback callback) {
        u78a_2 observable = (u78a_2) ApiClient.getApiService()
                .getDevInfo(ApiPaths.statusUrl(ip))
                .ޠ(u787.u58f.u58f.u786.u58f.ؠ())
                .ޗ(u787.u58f.u58f.u58f.u620.u620.ؠ())
                .ޤ(u781_2.֏(u620.ބ(owner, u782_2.u58f.ON_DESTROY)));
        observable.֏(new BaseObserver<DevInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Counts every finished request whatever its result, so the final callback fires
                // only once all 256 have ended; a request that never finishes leaves the callback
                // uncalled.
                incrementScanned();
                // every address of the subnet has answered
                if (getScanned() == 256) {
                    List devices = getDevices();
                    if (devices.size() > 0) {
                        callback.onDevicesLoaded(devices);
                    } else {
                        callback.onFailed("未找到党建机");
                    }
                }
            }

            @Override
            public void onSubscribe(u780_2 d) {
                super.onSubscribe(d);
                getDisposables().ؠ(d);
            }

            @Override
            public void onSuccess(DevInfo devInfo) {
                if (null != devInfo) {
                    List hosts = getServerHosts();
                    // A device is kept only when its app_type matches one of the "updatesrv" plus
                    // suffix names built in startScan.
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

    public static void startScan(u785_2 owner, DeviceListCallback callback) {
        serverHosts.clear();
        String[] suffixes = Constants.serverSuffixes;
        for (String suffix : suffixes) {
            serverHosts.add("updatesrv" + suffix);
        }
        callback.onStart();
        // Reset disposes the requests of an earlier scan and clears its results before new
        // requests are counted.
        reset();
        if (!NetworkUtils.ރ()) {
            callback.onFailed("WIFI未连接");
            return;
        }
        String ip = NetworkUtils.ؠ(true);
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
        getDisposables().ނ();
        getDevices().clear();
        scanned = 0;
    }
}

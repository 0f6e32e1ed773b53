// Stand-in for AMap location (com.amap.api.location.AMapLocationClient). The served 5.5.0 jar
// class-loads here, but it locates through the maker's servers, which no run may call. This one
// answers from the device's own last known fix (GPS, then network, when location permission is
// granted), or a 0,0 fix when there is none, once for each startLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is stored but never read, so each startLocation answers once even when
     * onceLocation is false; AMap keeps reporting at the option's interval until stopLocation when
     * onceLocation is false.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(lastKnownFix());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private AMapLocation lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return new AMapLocation(fix);
                }
            }
        }
        return new AMapLocation("none");
    }
}

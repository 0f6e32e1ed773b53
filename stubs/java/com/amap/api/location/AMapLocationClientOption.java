// Stand-in for AMap location (com.amap.api.location.AMapLocationClientOption), see AMapLocationClient.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Never read by this stub's client.
     */
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}

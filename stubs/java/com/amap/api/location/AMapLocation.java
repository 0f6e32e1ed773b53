// Stand-in for AMap location (com.amap.api.location.AMapLocation), see AMapLocationClient.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }
}

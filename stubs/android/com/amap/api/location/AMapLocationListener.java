// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK, served jar not used): hears each location.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

// Stand-in for com.amap.api.maps2d.model.LatLng (AMap 2D map SDK; the served jar fetches tiles from AMap's servers, so it is not used): a point.
package com.amap.api.maps2d.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

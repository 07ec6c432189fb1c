// Stand-in for com.amap.api.maps2d.model.Marker (AMap 2D map SDK, served jar not used): a marker on the map; its info window comes from the map's adapter.
package com.amap.api.maps2d.model;

public final class Marker {
    /** Shows a marker's info window; implemented by the map that holds it. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final MarkerOptions options;
    private final Host host;

    public Marker(MarkerOptions options, Host host) {
        this.options = options;
        this.host = host;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}

// Stand-in for com.amap.api.maps2d.UiSettings (AMap 2D map SDK, served jar not used): the map's control switches, kept.
package com.amap.api.maps2d;

/**
 * The switches are only stored here; unlike AMap's UiSettings, changing them alters no control or
 * gesture.
 */
public final class UiSettings {
    private boolean scaleControlsEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean scrollGesturesEnabled = true;

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}

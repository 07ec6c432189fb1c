// Stand-in for com.amap.api.maps2d.CameraUpdate (AMap 2D map SDK, served jar not used): a camera move.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

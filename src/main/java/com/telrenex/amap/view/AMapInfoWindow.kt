/*
 * Supplies the marker info window for an AMap, writing the marker's title into one inflated layout
 * and returning its root.
 */
package com.telrenex.amap.view

import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker
import com.telrenex.amap.databinding.LayoutMapInfowindowBinding

class AMapInfoWindow(layoutInflater: LayoutInflater) : AMap.InfoWindowAdapter {
    /**
     * Inflated once and reused for every marker.
     */
    val view = LayoutMapInfowindowBinding.inflate(layoutInflater)
    /**
     * Returns the same view without setting the title, so it shows whatever title getInfoWindow
     * last wrote.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return view.root
    }

    override fun getInfoWindow(marker: Marker?): View? {
        view.apply {
            tvName.text = marker?.title
        }
        return view.root
    }
}

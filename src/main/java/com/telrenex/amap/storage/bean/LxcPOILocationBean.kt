/*
 * Pairs a place name and region with nullable coordinates defaulting to 0.0.
 */
package com.telrenex.amap.storage.bean

data class LxcPOILocationBean(
    val locationPointBean: PointBean,
    val placeName: String,
    var longitude: Double? = 0.0,
    var latitude: Double? = 0.0
)

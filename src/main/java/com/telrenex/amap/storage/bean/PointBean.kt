/*
 * Holds province, city and county names plus a mutable address.
 */
package com.telrenex.amap.storage.bean

data class PointBean(
    val provinceName: String,
    val cityName: String,
    val countyName: String,
    var address: String = ""
)

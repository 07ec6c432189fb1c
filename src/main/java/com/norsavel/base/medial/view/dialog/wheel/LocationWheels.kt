/*
 * Drives three linked wheels from a region tree read once at construction. Each wheel's select
 * listener stores its index and refills the wheels below it, so a new province resets city and
 * county to index 0. WheelRecyclerView.setData calls no listener, so fillCity and fillCounty reset
 * the stored indices themselves. selected() builds a LocationPointBean from the three indices; a
 * hidden level gets an empty name and code 0.
 */
package com.norsavel.base.medial.view.dialog.wheel

import android.view.View
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.medial.widget.WheelRecyclerView

/**
 * 省、市、区县三个滚轮联动，地区数据来自 AppConfig.wheelLocationLiveData；
 * 换省时市、区县回到第一项。隐藏的滚轮不计入所选地点。
 */
internal class LocationWheels(
    private val provinceWheel: WheelRecyclerView,
    private val cityWheel: WheelRecyclerView,
    private val countyWheel: WheelRecyclerView
) {
    /**
     * This is a snapshot: later LiveData updates are not seen, and a null value leaves every wheel
     * empty.
     */
    private val provinces = AppConfig.wheelLocationLiveData.value.orEmpty()
    private var province = 0
    private var city = 0
    private var county = 0

    var showCity = true
        set(value) {
            field = value
            cityWheel.visibility = if (value) View.VISIBLE else View.GONE
            // The county wheel shows only when both flags are true, so hiding the city also hides
            // the county.
            countyWheel.visibility = if (value && showCounty) View.VISIBLE else View.GONE
        }

    var showCounty = true
        set(value) {
            field = value
            countyWheel.visibility = if (value && showCity) View.VISIBLE else View.GONE
        }

    init {
        provinceWheel.setData(provinces.map { it.getName() })
        provinceWheel.setOnSelectListener { position, _ ->
            province = position
            fillCity()
        }
        cityWheel.setOnSelectListener { position, _ ->
            city = position
            fillCounty()
        }
        countyWheel.setOnSelectListener { position, _ -> county = position }
        // Fills the city and county wheels for province 0; the province wheel's setData has
        // already put it at index 0.
        fillCity()
    }

    /**
     * An out-of-range index or a missing child list gives an empty list instead of throwing.
     */
    private fun cities() = provinces.getOrNull(province)?.child.orEmpty()

    private fun counties() = cities().getOrNull(city)?.child.orEmpty()

    private fun fillCity() {
        city = 0
        cityWheel.setData(cities().map { it.getName() })
        fillCounty()
    }

    private fun fillCounty() {
        county = 0
        countyWheel.setData(counties().map { it.getName() })
    }

    /**
     * 所选地点；还没有地区数据时为 null
     */
    fun selected(): LocationPointBean? {
        val p = provinces.getOrNull(province) ?: return null
        // Example: with showCity true and showCounty false, the city is filled in and the county
        // has an empty name and code 0.
        val c = if (showCity) cities().getOrNull(city) else null
        val k = if (showCity && showCounty) counties().getOrNull(county) else null
        return LocationPointBean(
            provinceName = p.getName(), provinceCode = p.id,
            cityName = c?.getName() ?: "", cityCode = c?.id ?: 0,
            countyName = k?.getName() ?: "", countyCode = k?.id ?: 0
        )
    }
}

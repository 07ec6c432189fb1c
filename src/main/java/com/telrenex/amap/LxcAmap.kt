package com.telrenex.amap

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.medial.storage.bean.ProvinceBean
import com.norsavel.base.storage.bean.VMResponse
import com.telrenex.amap.storage.bean.LxcPOILocationBean
import com.telrenex.amap.storage.bean.PointBean
import java.util.concurrent.Executors

/**
 * 高德定位与地点查询。Fixes come from the AMap location client. Reverse geocoding and place
 * search, which AMap answers from its servers, are answered here by Android's Geocoder; a place's
 * region codes are looked up by name in the region list the app loads (AppConfig), 0 where a name
 * is not found there (any region). Every callback runs on the main thread.
 */
object LxcAmap {
    /**
     * The last successful fix, reused by getFastLocation.
     */
    var locationInfo: AMapLocation? = null
        private set

    private const val POI_COUNT = 20
    private val main = Handler(Looper.getMainLooper())
    private val geocodeThreads = Executors.newCachedThreadPool { Thread(it, "geocode").apply { isDaemon = true } }

    /**
     * The kept fix at once when there is one, else a new one.
     */
    fun getFastLocation(call: (AMapLocation) -> Unit) {
        val last = locationInfo
        if (last != null) {
            call(last)
        } else {
            getLocation(call)
        }
    }

    /**
     * A new fix; a failed one arrives with its errorCode set.
     */
    fun getLocation(call: (AMapLocation) -> Unit) {
        val client = AMapLocationClient(ContextProvider.context)
        client.setLocationOption(AMapLocationClientOption().setOnceLocation(true))
        client.setLocationListener { location ->
            client.onDestroy()
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                locationInfo = location
            }
            call(location)
        }
        client.startLocation()
    }

    /**
     * 逆地理编码：the place at the point, or null when none is found.
     */
    fun trapezeConvertToSite(latitude: Double, longitude: Double, call: (LocationPointBean?) -> Unit) {
        geocode({ it.getFromLocation(latitude, longitude, 1) }) { list ->
            call(list?.firstOrNull()?.let {
                val province = AppConfig.wheelLocationLiveData.value.named(it.adminArea)
                val city = province?.child.named(it.locality)
                LocationPointBean(
                    provinceName = it.adminArea ?: "",
                    provinceCode = province?.id ?: 0,
                    cityName = it.locality ?: "",
                    cityCode = city?.id ?: 0,
                    countyName = it.subLocality ?: "",
                    countyCode = city?.child.named(it.subLocality)?.id ?: 0,
                    address = it.getAddressLine(0) ?: ""
                )
            })
        }
    }

    private fun List<ProvinceBean>?.named(name: String?) =
        this?.firstOrNull { !name.isNullOrEmpty() && (it.getName() == name || it.getName().startsWith(name)) }

    /**
     * 当前位置周边的地点
     */
    fun searchSelfPOIPeripheryAddress(call: (VMResponse<List<LxcPOILocationBean>>) -> Unit) {
        getFastLocation { location ->
            if (location.errorCode != AMapLocation.LOCATION_SUCCESS) {
                call(VMResponse(false, location.errorInfo))
            } else {
                poiSearch(call) { it.getFromLocation(location.latitude, location.longitude, POI_COUNT) }
            }
        }
    }

    /**
     * 按关键字搜索地点
     */
    fun addressSearch(keyword: String, call: (VMResponse<List<LxcPOILocationBean>>) -> Unit) {
        poiSearch(call) { it.getFromLocationName(keyword, POI_COUNT) }
    }

    private fun poiSearch(call: (VMResponse<List<LxcPOILocationBean>>) -> Unit, ask: (Geocoder) -> List<Address>?) {
        geocode(ask) { list ->
            if (list == null) {
                call(VMResponse(false, "地点查询失败"))
            } else {
                call(VMResponse(true, extInfo = list.map {
                    val address = it.getAddressLine(0) ?: ""
                    LxcPOILocationBean(
                        PointBean(it.adminArea ?: "", it.locality ?: "", it.subLocality ?: "", address),
                        it.featureName ?: address,
                        longitude = if (it.hasLongitude()) it.longitude else 0.0,
                        latitude = if (it.hasLatitude()) it.latitude else 0.0
                    )
                }))
            }
        }
    }

    /**
     * The Geocoder blocks, so each query is asked on a thread of its own; null answers a failure
     * (no geocoding service), an empty list no place found.
     */
    private fun geocode(ask: (Geocoder) -> List<Address>?, answer: (List<Address>?) -> Unit) {
        val geocoder = Geocoder(ContextProvider.context)
        geocodeThreads.execute {
            val list = try {
                ask(geocoder) ?: emptyList()
            } catch (e: Exception) {
                null
            }
            main.post { answer(list) }
        }
    }
}

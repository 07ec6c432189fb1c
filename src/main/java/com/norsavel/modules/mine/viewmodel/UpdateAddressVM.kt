/*
 * Saves edits to an address or deletes one, each with a single request whose success flag and
 * message go to their own LiveData. Callers must set id, and set location before calling
 * updateAddress. location supplies the province, city and county codes. The same id is sent for
 * deletion.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi

class UpdateAddressVM : BaseViewModel() {
    private val api: IMineApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
    val postLiveData = SimpleStatusLiveData()
    val deleteLiveData = SimpleStatusLiveData()
    var id = 0
    var location: LocationPointBean? = null

    /**
     * location and its three codes must all be non-null, or the !! throws before any request is
     * made; is_default goes to the server as 1 or 0.
     */
    fun updateAddress(username:String, mobile:String, address:String, is_default:Boolean) {
        HttpManager.go(
            lifecycleOwner,
            api.mineUpdateAddressAsync(
                id = id,
                province_id = location?.provinceCode!!,
                city_id = location?.cityCode!!,
                district_id = location?.countyCode!!,
                detail = address,
                mobile = mobile,
                username = username,
                is_default = if (is_default) 1 else 0
            ),
            { postLiveData.postValue(SimpleVMResponse(it.result, it.msg)) })
    }




    fun deleteAddress() {
        HttpManager.go(
            lifecycleOwner,
            api.deleteAddressAsync(id),
            { deleteLiveData.postValue(SimpleVMResponse(it.result, it.msg)) })
    }

}

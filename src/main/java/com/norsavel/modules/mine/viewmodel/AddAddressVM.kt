/*
 * Sends a new address to the mine API and reports the outcome through postLiveData. The caller
 * must set location before calling postAddress, because the province, city and county codes are
 * read from it.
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

class AddAddressVM : BaseViewModel() {
    private val api: IMineApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(
        IMineApi::class.java)
    var location: LocationPointBean? = null
    val postLiveData = SimpleStatusLiveData()

    fun postAddress(username:String, mobile: String,address: String,is_default :Boolean){
        // The default flag is sent as an int: true sends 1 and false sends 0. Only result and msg
        // are passed on to the observer, and any response data is dropped.
        HttpManager.go(lifecycleOwner,api.mineAddAddressAsync(
            username,location?.provinceCode!!,location?.cityCode!!,location?.countyCode!!,address,mobile,
            if (is_default){
                1
            }else{
                0
            })
        ){
            postLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
}

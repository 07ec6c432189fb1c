/*
 * Loads a hospital's detail and its ask list with two independent requests and exposes them on
 * separate LiveData. loadData turns the server record into a HospitalDetailBean with tag colours
 * ready for display, posts it, and builds a one-item banner list from the hospital picture.
 * loadAsk starts right after without waiting for the detail response, so either result may arrive
 * first.
 */
package com.norsavel.components.medicine.viewmodel.hospital

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.BannerBean
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IHospitalApi
import com.norsavel.components.medicine.storage.bean.DoctorInfo
import com.norsavel.components.medicine.storage.bean.HospitalDetailBean
import com.norsavel.components.medicine.storage.bean.TagBean

class HospitalDetailVM : BaseViewModel() {

    val bannerLiveData = MutableLiveData<List<IBannerBean>>()

    val dataLiveData = StatusLiveData<HospitalDetailBean>()

    val askListLiveData = StatusLiveData<List<DoctorInfo>>()

    val api: IHospitalApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IHospitalApi::class.java)

    var hospitalCarrierBean: HospitalCarrierBean? = HospitalCarrierBean()

    fun loadData(id: Int) {
        HttpManager.go(lifecycleOwner, api.hospitalDetailAsync(id)) {
            // Success needs both a true result and non-null data. Otherwise dataLiveData gets a
            // failed response with the server message, and no banner is posted.
            if (it.result && it.data != null) {
                val info = it.data!!
                // Each tag's text colour gets a "#" in front of the server value. Its background
                // colour is combined with its opacity, converted to Double, by
                // ColorUtils.getColorHexa. A null tag list stays null.
                val vmResponse = VMResponse(it.result, it.msg, HospitalDetailBean(
                    info.address,
                    info.content,
                    info.id,
                    info.intro,
                    info.latitude,
                    info.longitude,
                    info.name,
                    info.score,
                    info.tags?.map { tag ->
                        TagBean(
                            tag.id,
                            tag.name,
                            "#" + tag.text_color,
                            ColorUtils.getColorHexa(
                                tag.background_opacity.toDouble(),
                                tag.background_color
                            )
                        )
                    },
                    info.tel
                ))
                dataLiveData.postValue(vmResponse)
                // The banner list always holds exactly one BannerBean, built from the picture
                // field.
                bannerLiveData.postValue(
                    arrayListOf(
                        BannerBean(1, "", info.picture, "")
                    )
                )
            } else {
                dataLiveData.postValue(VMResponse(false, it.msg, null))
            }
        }
        // This call sits outside the callback, so the ask list still loads when the detail request
        // fails.
        loadAsk(id)
    }

    fun loadAsk(id: Int){
        HttpManager.go(lifecycleOwner, api.hospitalDetailAskListAsync(id)) {
            askListLiveData.postValue(it.toVMResponse())
        }
    }
}

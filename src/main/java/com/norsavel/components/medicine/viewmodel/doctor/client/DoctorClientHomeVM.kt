/*
 * Fetches the find-doctor banners from the ad service and posts them to bannerLiveData. When
 * ServiceFactory.adService is null, nothing is requested and the LiveData keeps no value.
 */
package com.norsavel.components.medicine.viewmodel.doctor.client

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.viewmodel.BaseViewModel

class DoctorClientHomeVM : BaseViewModel() {

    val bannerLiveData = MutableLiveData<List<IBannerBean>>()

    fun loadData() {
        ServiceFactory.adService?.getFindDoctorBanner {
            bannerLiveData.postValue(it)
        }
    }
}

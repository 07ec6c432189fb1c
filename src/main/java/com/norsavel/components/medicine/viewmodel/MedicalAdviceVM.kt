/*
 * Fetches the find-doctor banner list from the ad service and posts it to bannerLiveData; when
 * that service is null, loadData does nothing.
 */
package com.norsavel.components.medicine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.viewmodel.BaseViewModel

class MedicalAdviceVM : BaseViewModel() {
    val bannerLiveData = MutableLiveData<List<IBannerBean>>()

    fun loadData() {
        ServiceFactory.adService?.getFindDoctorBanner {
            bannerLiveData.postValue(it)
        }
    }
}

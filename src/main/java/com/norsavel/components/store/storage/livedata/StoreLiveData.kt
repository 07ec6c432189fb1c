/*
 * Process-wide singleton with an observable PetitionerInfo and a StatusLiveData for
 * RentingDetailBean, shared by every caller.
 */
package com.norsavel.components.store.storage.livedata

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.components.store.storage.bean.PetitionerInfo
import com.norsavel.components.store.storage.bean.RentingDetailBean

object StoreLiveData {

    val payInfoSelectPetitionerLiveData = MutableLiveData<PetitionerInfo>()

    val rentingDetailLiveData = StatusLiveData<RentingDetailBean>()
}

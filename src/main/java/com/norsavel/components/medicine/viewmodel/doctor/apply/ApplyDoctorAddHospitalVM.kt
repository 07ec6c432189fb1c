/*
 * Builds the editable hospital list for the doctor application screen. On initData it copies the
 * hospitals already held in the shared MedicineLiveData store, or seeds three blank entries when
 * that store is null or empty, then posts the result through list.
 */
package com.norsavel.components.medicine.viewmodel.doctor.apply

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.storage.bean.AddHospitalBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData

class ApplyDoctorAddHospitalVM : BaseViewModel() {
    val list = MutableLiveData<ArrayList<AddHospitalBean>>()
    override fun initData() {
        super.initData()
        loadList()
    }

    private fun loadList() {
        val list = ArrayList<AddHospitalBean>()
        val liveListStored = MedicineLiveData.applyDoctorHospitalLiveData.value
        if (liveListStored == null || liveListStored.isEmpty()) {
            // Seeds indexes 0, 1 and 2 with empty names, and only index 0 starts selected.
            for (i in 0..2) {
                list.add(AddHospitalBean("", i, i == 0))
            }
        } else {
            list.addAll(liveListStored)
        }
        this.list.postValue(list)
    }
}

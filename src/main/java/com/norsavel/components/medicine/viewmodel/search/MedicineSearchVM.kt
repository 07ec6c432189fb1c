/*
 * Loads the hot search tags once through lazyInitData. It posts them to hotLiveData after dropping
 * every entry whose id is 0.
 */
package com.norsavel.components.medicine.viewmodel.search

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.CateBean

class MedicineSearchVM : BaseViewModel() {

    val api by lazy { HttpManager.with<IDoctorApi>(Host.API.toUrl()) }

    val hotLiveData by lazy { StatusLiveData<List<CateBean>>() }


    /**
     * The base implementation runs first, then the tag request is sent. Nothing else in this class
     * starts loading.
     */
    override fun lazyInitData() {
        super.lazyInitData()
        loadHotList()
    }

    private fun loadHotList() {
        //热门搜搜
        HttpManager.go(lifecycleOwner,api.questionDoctorListTagAsync()) {
            // Entries with id 0 are filtered out. A null data list stays null rather than becoming
            // empty, because the safe call skips the filter.
            hotLiveData.postValue(
                VMResponse(
                    it.result, it.msg,
                    it.data?.filter {
                            cateBean ->
                        cateBean.id != 0
                    })
            )
        }
    }
}

/*
 * Fetches the combined medicine search result for a keyword and posts it to a status LiveData,
 * which is created lazily for observers.
 */
package com.norsavel.components.medicine.viewmodel.search

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.ISearchApi
import com.norsavel.components.medicine.storage.bean.SearchMedicineGroupInfo

class MedicineSearchAllVM:BaseViewModel() {

    val api by lazy {  HttpManager.with<ISearchApi>(Host.API.toUrl())}
    val dataLiveData by lazy {  StatusLiveData<SearchMedicineGroupInfo>()}

    /**
     * Every call sends a new request and keeps no paging state. The callback converts the whole
     * response with toVMResponse before posting it.
     */
    fun loadData(keyword: String) {
        HttpManager.go(lifecycleOwner,api.searchMedicineAllListAsync(keyword)){
            dataLiveData.postValue(it.toVMResponse())
        }
    }

}

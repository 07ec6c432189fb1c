/*
 * Pages question search results for keyword into questionLiveData. reloadList restarts at page 1
 * and loadMore continues from the current page. Both record the mode in flag before the shared
 * getList request.
 */
package com.norsavel.components.medicine.viewmodel.search

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.ISearchApi
import com.norsavel.components.medicine.storage.bean.QuestionInfo

class MedicineSearchQuestionListVM:BaseViewModel() {
    /**
     * Set this before reloadList or loadMore, because getList sends whatever value it holds at
     * that moment.
     */
    var keyword = ""
    private var page = 1
    private val pageSize = 20
    var flag = "0"//0刷新  1加载更多 2重新刷新

    val api by lazy { HttpManager.with<ISearchApi>(Host.API.toUrl()) }
    val questionLiveData by lazy { StatusLiveData<List<QuestionInfo>>() }

    fun reloadList() {
        page = 1
        flag = "2"
        getList()
    }

    fun loadMore() {
        flag = "1"
        getList()
    }

    private fun getList() {
        HttpManager.go(lifecycleOwner,
            api.searchMedicineQuestionListAsync(pageSize, page, keyword)) {
            questionLiveData.postValue(
                VMResponse(
                it.result,
                it.msg,
                it.data?.data
            )
            )
            // page advances only after a non-empty page. So a loadMore after an empty result asks
            // for the same page again. For example, after pages 1 and 2 return items, page is 3.
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }

}

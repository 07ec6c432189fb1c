/*
 * Fetches information cards a page at a time and turns each returned InformationInfo into an
 * InformationCardBean before posting the list to dataLiveData. reloadList resets to page 1 and
 * loadMore continues from the current page; both share getData. That method posts the failure
 * message with no list on error. It moves page forward only after a successful, non-empty page.
 */
package com.norsavel.components.information.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.CompleteStepA
import com.norsavel.components.information.storage.bean.InformationCardBean
import com.norsavel.components.information.storage.bean.InformationInfo

class InformationCardVM : BaseViewModel() {
    fun reloadList() {
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }

    private fun getData() {
        HttpManager.go(lifecycleOwner, api.getInformationCardListAsync(pageSize, page)) {
            if (it.result) {
                dataLiveData.postValue(
                    VMResponse(
                        it.result,
                        msg = it.msg,
                        extInfo = it.data?.data?.map { i: InformationInfo ->
                            // Step keys "1".."3" are renamed so Gson can map them onto a1..a3
                            val completeStep = GsonUtils.fromJson(
                                GsonUtils.toJson(i.complete_step)
                                    .replace("\"1\"", "\"a1\"")
                                    .replace("\"2\"", "\"a2\"")
                                    .replace("\"3\"", "\"a3\""), CompleteStepA::class.java
                            )
                            // Each of the three step flags is true when its count in complete_step
                            // is above zero, so {"1":2,"2":0,"3":1} gives true, false, true. The
                            // last argument is true only when step is 4 or more, so step 3 gives
                            // false and step 4 gives true.
                            InformationCardBean(
                                i.id,
                                i.real_name,
                                i.mobile,
                                completeStep.a1 > 0,
                                completeStep.a2 > 0,
                                completeStep.a3 > 0,
                                i.progress,
                                i.step >= 4
                            )
                        })
                )
                // An empty or failed page keeps page unchanged, so a later loadMore asks for that
                // same page again.
                if (it.data?.data?.isNotEmpty() == true) {
                    page++
                }
            } else {
                dataLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

    /**
     * This Retrofit service is built once per view model from the API host URL.
     */
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)
    val dataLiveData = StatusLiveData<List<InformationCardBean>>()
    private var page = 1
    /**
     * Each request asks for 20 cards. If page 1 came back non-empty, a reload followed by one
     * loadMore requests pages 1 and 2.
     */
    private var pageSize = 20
    /**
     * reloadList sets this to "2" and loadMore sets it to "1"; it is public, and nothing in this
     * class reads it.
     */
    var flag = "0"
}

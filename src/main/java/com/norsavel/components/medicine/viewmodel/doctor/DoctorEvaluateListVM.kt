/*
 * Pages through a doctor's comments for a full list screen. reloadList restarts at the first page
 * and loadMore requests the current page. Both go through one request path that posts each result
 * to evaluateLiveData and advances the page counter only when the returned page had items.
 */
package com.norsavel.components.medicine.viewmodel.doctor

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.EvaluateBean

class DoctorEvaluateListVM : BaseViewModel() {
    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IDoctorApi::class.java)

    /**
     * Doctor whose comments are fetched; set it before the first load, otherwise 0 is sent.
     */
    var id: Int = 0
    val evaluateLiveData = StatusLiveData<List<EvaluateBean>>()


    private var page = 1
    private var pageSize = 20
    /**
     * Records which action started the latest request: "0" before any, "2" for reload, "1" for
     * load more.
     */
    var flag = "0"

    fun reloadList() {
        page = 1
        flag = "2"
        loadEvaluate()
    }

    fun loadMore() {
        flag = "1"
        loadEvaluate()
    }

    private fun loadEvaluate() {
        HttpManager.go(
            lifecycleOwner,
            api.doctorDetailCommentListAsync(pageSize, page, id),
            onSuccess = {
                if (it.result) {
                    evaluateLiveData.postValue(
                        VMResponse(
                            it.result,
                            it.msg,
                            it.data?.data?.map { info ->
                                EvaluateBean(
                                    info.id,
                                    info.create_time * 1000L,
                                    info.user,
                                    info.content
                                )
                            })
                    )
                    // An empty or missing page leaves page unchanged, so the next loadMore asks
                    // for that same page again. For example, after pages 1 and 2 both return
                    // items, page is 3.
                    if (it.data?.data?.isNotEmpty() == true) {
                        page++
                    }
                } else {
                    // On failure, null data is posted with the server message, so observers can
                    // tell it apart from a successful empty page.
                    evaluateLiveData.postValue(
                        VMResponse(
                            it.result,
                            it.msg,
                            null
                        )
                    )
                }

            }
        )
    }
}

/*
 * Loads a paged list of doctor questions, either the user's own or all questions, along with the
 * question categories. Loading starts in lazyInitData, which fetches the category tags, and the
 * first list load runs only when that tag response succeeds with a non-empty list. reloadList
 * restarts at page 1 and loadMore continues from the current page, and both post their results to
 * listLiveData. The page counter is shared between them and moves forward only after a successful,
 * non-empty page.
 */
package com.norsavel.components.medicine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.CateBean
import com.norsavel.components.medicine.storage.bean.DoctorQuestionInfo

class MedicalAdviceQuestionsListVM : BaseViewModel() {
    val listLiveData = StatusLiveData<List<DoctorQuestionInfo>>()
    val cateLiveData = StatusLiveData<List<CateBean>>()

    // 1 我的问题，其他 全部问题
    var type = 0

    // "0":默认第一页，"1"：上拉加载，"2":重新加载
    private var page = 1
    private var pageSize = 20
    var flag: String = "0"
    /**
     * The last search text passed to reloadList, sent with every page request until the next
     * reload.
     */
    var keyword: String? = ""

    /**
     * Retrofit service bound to the API host, used by every request in this class.
     */
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)

    override fun lazyInitData() {
        super.lazyInitData()
        loadTagList()
    }

    private fun loadTagList() {
        // The tag response is posted to cateLiveData whatever its outcome, but when the tags fail
        // or come back empty the list is never loaded.
        HttpManager.go(
            lifecycleOwner,
            api.questionDoctorListTagAsync(),
            { response: BaseResponse<List<CateBean>> ->
                cateLiveData.postValue(response.toVMResponse())
                if (response.result) {
                    val list = response.data
                    if (list != null && list.isNotEmpty()) {
                        reloadList("")
                    }
                }
            }
        )

    }

    /**
     * Resets to page 1 and stores the keyword before fetching, so later loadMore calls keep the
     * same search.
     */
    fun reloadList(keyword: String?) {
        this.keyword = keyword
        page = 1
        flag = "2"
        getData()
    }

    /**
     * Fetches the current page without resetting it, so after an empty result the next call asks
     * for that same page again.
     */
    fun loadMore() {
        flag = "1"
        getData()
    }

    /**
     * A type of 1 requests the user's own questions and any other value requests all questions;
     * both paths send pageSize 20 with the current page and keyword.
     */
    private fun getData() {
        if (type == 1) {
            // A visitor gets a failed response with null data at once, and no request is made.
            if (GlobalSpEngine.isVisitor) {
                listLiveData.postValue(VMResponse<List<DoctorQuestionInfo>>(false, "", null))
            } else {
                HttpManager.go(
                    lifecycleOwner,
                    api.questionDoctorListForMeAsync(pageSize, page, keyword),
                    { response: BaseResponse<ListResponse<DoctorQuestionInfo>> ->
                        if (response.result) {
                            listLiveData.postValue(
                                VMResponse<List<DoctorQuestionInfo>>(
                                    response.result,
                                    response.msg,
                                    response.data?.data
                                )
                            )
                            // Example: page 1 returns 20 items, so page becomes 2 and the next
                            // loadMore asks for page 2. A null or empty list leaves page
                            // unchanged.
                            if (response.data?.data?.isNotEmpty() == true) {
                                page++
                            }
                        } else {
                            listLiveData.postValue(
                                VMResponse<List<DoctorQuestionInfo>>(
                                    response.result,
                                    response.msg,
                                    null
                                )
                            )
                        }
                    }
                )

            }
        } else {
            // Same handling as the branch above, but against the all-questions endpoint.
            HttpManager.go(
                lifecycleOwner,
                api.questionDoctorListForAllAsync(pageSize, page, keyword),
                { response: BaseResponse<ListResponse<DoctorQuestionInfo>> ->
                    if (response.result) {
                        listLiveData.postValue(
                            VMResponse<List<DoctorQuestionInfo>>(
                                response.result,
                                response.msg,
                                response.data?.data
                            )
                        )
                        if (response.data?.data?.isNotEmpty() == true) {
                            page++
                        }
                    } else {
                        listLiveData.postValue(
                            VMResponse<List<DoctorQuestionInfo>>(
                                response.result,
                                response.msg,
                                null
                            )
                        )
                    }
                }
            )
        }

    }
}

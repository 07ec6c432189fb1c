/*
 * Posts a comment on a question through IDoctorApi and reports the outcome on postCommentLiveData.
 * question_id must be set before poseComment is called, because the request reads it at call time.
 */
package com.norsavel.components.medicine.viewmodel.doctor.client

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi

class DoctorAskCommentVM : BaseViewModel() {

    val postCommentLiveData = SimpleStatusLiveData()

    /**
     * 问题 id
     */
    var question_id = 0

    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IDoctorApi::class.java)

    /**
     * 发表评论
     */
    fun poseComment(comment: String) {
        // Only the result flag and message are passed on; any data in the response is dropped.
        HttpManager.go(lifecycleOwner, api.doctorAskPostCommentAsync(question_id, comment)) {
            postCommentLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
}

/*
 * Loads one question's detail and then its replies, and sends adopt and unadopt requests. Each
 * request posts its result to its own live data. loadData posts the detail and, only on success,
 * records the asker's user id and calls loadComment, so replies load after the detail. The reply
 * list is mapped into comment beans with millisecond times and a boolean adopt flag.
 */
package com.norsavel.components.medicine.viewmodel

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.bean.FastQuestionDetailInfo
import com.norsavel.components.medicine.storage.bean.MedicalAdviceQuestionsCommentBean

class MedicalAdviceQuestionsDetailVM : BaseViewModel() {

    /**
     * The question id, which loadData and loadComment send. Set it before calling either.
     */
    var id = 0
    /**
     * Filled from the detail's user_id. It stays 0 if the detail fails and becomes 0 if user_id is
     * missing.
     */
    var questionUserId = 0
    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)
    val commentLiveData = StatusLiveData<List<MedicalAdviceQuestionsCommentBean>>()
    val detailLiveData = StatusLiveData<FastQuestionDetailInfo>()
    val adoptLiveData = SimpleStatusLiveData()
    val unAdoptLiveData = SimpleStatusLiveData()

    fun loadData() {
        HttpManager.go(
            lifecycleOwner,
            api.fastQuestionDetailAsync(id)
        ) {
            // The detail is posted whether or not the request succeeded, so observers see failures
            // too.
            detailLiveData.postValue(it.toVMResponse())
            if (it.result) {
                questionUserId = it.data?.user_id ?: 0
                // Replies are requested only after a successful detail load. A failed detail never
                // triggers this call.
                loadComment()
            }
        }
    }

    fun loadComment() {
        HttpManager.go(
            lifecycleOwner,
            api.fastQuestionDetailReplyListAsync(500, 1, id)
        ) {
            if (it.result) {
                commentLiveData.postValue(
                    VMResponse(
                        result = it.result,
                        msg = it.msg,
                        extInfo = it.data?.data?.map { info ->
                            MedicalAdviceQuestionsCommentBean(
                                id = info.id,
                                time = info.create_time * 1000L,
                                doctor = DoctorBean(
                                    id = info.doctor.id,
                                    avatar = info.doctor.avatar,
                                    name = info.doctor.name,
                                    professionName = info.doctor.job_name,
                                    hospitalName = info.doctor.hospital_name
                                ),
                                doctorComment = info.content,
                                isAdopt = info.is_adopt == 1,
                                im_username = info.doctor.im_username,
                            )
                        }
                    )
                )
            } else {
                // On failure, observers get the message with a null list.
                commentLiveData.postValue(
                    VMResponse(
                        result = it.result,
                        msg = it.msg,
                        extInfo = null
                    )
                )
            }
        }
    }

    /**
     * The parameter shadows the id property, so the passed value is sent, not the question id.
     */
    fun doAdopt(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.fastQuestionAdoptAsync(id)
        ) {
            // Only result and msg are posted. Replies are not reloaded here, so adopt flags stay
            // stale until loadComment runs again.
            adoptLiveData.postValue(
                SimpleVMResponse(
                    result = it.result,
                    msg = it.msg
                )
            )
        }
    }

    fun doUnAdopt(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.fastQuestionUnAdoptAsync(id)
        ) {
            // The unadopt result goes to its own live data, separate from adopt results.
            unAdoptLiveData.postValue(
                SimpleVMResponse(
                    result = it.result,
                    msg = it.msg
                )
            )
        }
    }
}

/*
 * Loads a doctor's profile for a detail screen. loadData fetches the detail record, turns it into
 * a DoctorBean and posts it to the shared MedicineLiveData.doctorLiveData. From the same record it
 * builds the appointment options and the hospital list, and it also requests a short first page of
 * comments. loadDetailIntro later patches the intro fields of whatever doctor that shared LiveData
 * already holds, so it depends on loadData having posted first.
 */
package com.norsavel.components.medicine.viewmodel.doctor

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.AppointmentBean
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.bean.DoctorDetailInfo
import com.norsavel.components.medicine.storage.bean.EvaluateBean
import com.norsavel.components.medicine.storage.bean.HospitalBean
import com.norsavel.components.medicine.storage.bean.TagBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData

class DoctorDetailVM : BaseViewModel() {
    /**
     * Carries the fixed five-entry list built by loadAppointment, which is only ever posted with a
     * success status.
     */
    val appointmentLiveData = StatusLiveData<List<AppointmentBean>>()
    /**
     * Hospitals taken from the detail record, each with an empty third field.
     */
    val hospitalLiveData = StatusLiveData<List<HospitalBean>>()
    /**
     * Preview of comments: only the first page of 10 entries requested by loadEvaluate.
     */
    val evaluateLiveData = StatusLiveData<List<EvaluateBean>>()


    /**
     * Request interface created once per ViewModel against the URL of Host.API.
     */
    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IDoctorApi::class.java)

    fun loadData(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.doctorDetailAsync(id),
            onSuccess = {
                if (it.result) {
                    // A successful response with null data posts nothing and shows no toast, so
                    // doctor, appointment and hospital observers receive nothing. Each tag's text
                    // colour gets a "#" prefix. Its background combines background_color with
                    // background_opacity through ColorUtils.getColorHexa.
                    it.data?.let { doctor ->
                        MedicineLiveData.doctorLiveData
                            .postValue(
                                DoctorBean(
                                    doctor.id,
                                    doctor.avatar,
                                    doctor.name,
                                    doctor.job_name,
                                    hospitalName = doctor.hospital_name,
                                    tag = doctor.tags.map { tag ->
                                        TagBean(
                                            tag.id,
                                            tag.name,
                                            "#${tag.text_color}",
                                            ColorUtils.getColorHexa(
                                                tag.background_opacity.toDouble(),
                                                tag.background_color
                                            )
                                        )
                                    },
                                    intro = doctor.intro,
                                    sectionName = doctor.department_name,
                                    achievementIntro = ""
                                )
                            )
                        // Built from the same detail record, so the appointment options need no
                        // extra request.
                        loadAppointment(id, doctor)
                        hospitalLiveData.postValue(VMResponse(true, "", doctor.hospitals.map { h -> HospitalBean(h.id, h.name, "") }))
                    }

                } else {
                    // A failed detail response only shows the server message and posts to no
                    // LiveData.
                    ToastUtil.show(it.msg)
                }
            }
        )
        // This call sits outside onSuccess, so the comment preview is requested whatever the
        // detail call returns.
        loadEvaluate(id)
    }

    /**
     * Maps the doctor's is_open_* switches to five entries with fixed ids 0 to 4 in display order.
     * An entry counts as open only when its switch equals exactly 1, so 0 or any other value shows
     * it closed. The two price entries embed the raw price, e.g. an online_price of 50 gives the
     * label ¥50/次. The other three entries use a fixed label.
     */
    private fun loadAppointment(id: Int, bean: DoctorDetailInfo) {
        val list: MutableList<AppointmentBean> = mutableListOf()
        list.add(
            AppointmentBean(
                0,
                "在线咨询",
                R.drawable.ic_appointment1,
                "¥${bean.online_price}/次",
                bean.is_open_online == 1
            )
        )
        list.add(
            AppointmentBean(
                1,
                "加号预约",
                R.drawable.ic_appointment2,
                "已开通",
                bean.is_open_appointment == 1
            )
        )
        list.add(
            AppointmentBean(
                2,
                "名医面诊",
                R.drawable.ic_appointment3,
                "¥${bean.offline_price}/次",
                bean.is_open_offline == 1
            )
        )
        list.add(
            AppointmentBean(
                3,
                "名医手术",
                R.drawable.ic_appointment4,
                "已开通",
                bean.is_open_operation == 1
            )
        )
        list.add(
            AppointmentBean(
                4,
                "私人顾问",
                R.drawable.ic_appointment5,
                "已开通",
                bean.is_open_advisor == 1
            )
        )
        // Always posted with a success status and an empty message.
        appointmentLiveData.postValue(VMResponse(true, "", list))
    }

    /**
     * Always asks for page 1 with 10 items. A failed result is passed through with the server msg,
     * and a missing list becomes null data. create_time is multiplied by 1000 as a Long, so
     * 1700000000 becomes 1700000000000.
     */
    private fun loadEvaluate(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.doctorDetailCommentListAsync(10, 1, id),
            onSuccess = {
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
            }
        )
    }

    /**
     * Fetches the longer intro and patches achievementIntro, intro and sectionName onto the
     * DoctorBean already held by the shared doctorLiveData.
     */
    fun loadDetailIntro(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.doctorDetailIntroAsync(id),
            onSuccess = {
                if (it.result) {
                    // If no doctor has been posted yet, this is null, the assignments are skipped
                    // and null is posted. Otherwise the existing bean is changed in place, and
                    // null response data clears all three fields.
                    val doctor = MedicineLiveData.doctorLiveData.value
                    doctor?.achievementIntro = it.data?.achievement
                    doctor?.intro = it.data?.intro
                    doctor?.sectionName = it.data?.department_name
                    // Reposting the same mutated instance lets observers see the patched fields.
                    MedicineLiveData.doctorLiveData.postValue(doctor)
                }
            }
        )
    }
}

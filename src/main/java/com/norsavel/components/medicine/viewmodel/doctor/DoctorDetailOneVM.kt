/*
 * Loads one doctor's details by the id in hospitalCarrierBean and lets the screen share that
 * doctor. doctorDetail must have delivered a result first, because shareDoctorInfo reads the last
 * value held in doctorDetailLiveData.
 */
package com.norsavel.components.medicine.viewmodel.doctor

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.DoctorInfo

class DoctorDetailOneVM : BaseViewModel() {

    val doctorDetailLiveData = StatusLiveData<DoctorInfo>()
    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)
    var hospitalCarrierBean : HospitalCarrierBean? = HospitalCarrierBean()

    /*
     * 专家列表详情
     * */
    fun doctorDetail() {

        // A null carrier bean or doctorId sends id 0; on failure only a toast is shown and the
        // LiveData keeps its old value.
        HttpManager.go(lifecycleOwner, api.doctorDetail(hospitalCarrierBean?.doctorId?:0)) {
            if (it.result) {
                doctorDetailLiveData.postValue(it.toVMResponse())
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    fun shareDoctorInfo(activity: BaseActivity<*, *>) {
        val value = doctorDetailLiveData.value
        // Without a loaded value or its extInfo, nothing is shared.
        value?.let {
            it.extInfo?.let {
                var title = it.name
                if (it.job_name != null) {
                    // A name A with job_name B gives the title A(B).
                    title = "$title(${it.job_name})"
                }
                val desStr = "示例诊所"
                // The link is the H5 base URL plus doctor/detail with the doctor's id; nothing
                // happens if no share service is returned.
                ServiceFactory.getShareService()?.showPiazzaImageShare(activity, title, desStr, it.avatar, "${Host.H5.toUrl() + "doctor/detail?id=${it.id}"}")
            }
        }

    }
}

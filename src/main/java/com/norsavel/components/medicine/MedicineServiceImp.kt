/*
 * Provides the medicine module's router service: it hands out new instances of two fragments,
 * opens the doctor detail screen through ARouter by path, and asks the server whether the current
 * user's doctor application exists. That last answer arrives through the caller's callback as one
 * Boolean.
 */
package com.norsavel.components.medicine

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.router.IMedicineService
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.ApplyDoctorInfo
import com.norsavel.components.medicine.view.MedicalAdviceFragment
import com.norsavel.components.medicine.view.doctor.client.DoctorClientHomeFragment

class MedicineServiceImp : IMedicineService {
    override fun createMedicalAdviceFragment(): BaseFragment<*, *> {
        return MedicalAdviceFragment.newInstance()
    }

    override fun createDoctorHomeFragment(): BaseFragment<*, *> {
        return DoctorClientHomeFragment.newInstance()
    }

    /**
     * Reports true only when the response's result flag is set and its data carries a nonzero id.
     * A null data or null id counts as 0, so result true with data null gives false, and a failed
     * result gives false whatever the id.
     */
    override fun getDoctorAppliedStatus(even: (status: Boolean) -> Unit) {
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)
                .doctorApplyDetailAsync()
        ) { baseResponse: BaseResponse<ApplyDoctorInfo> ->
            if (baseResponse.result && (baseResponse.data?.id ?: 0) != 0) {
                even.invoke(true)
            } else {
                even.invoke(false)
            }
        }
    }

    override fun toDoctorDetail(doctorId: Int) {
        // ARouter resolves the route path at run time, and the target screen receives the doctor
        // id as an int extra under the key "_id".
        ARouter.getInstance().build("/medicine/DoctorDetailActivity")
            .withInt("_id", doctorId)
            .navigation()
    }

    override fun init(context: Context?) {

    }
}

/*
 * An ARouter provider. AppConfig.doctorModulesEnable treats it as present when
 * ServiceFactory.medicineService is non-null. The applied status comes back through a callback.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * 医疗模块：问医生、医生端
 */
interface IMedicineService : IProvider {
    fun createMedicalAdviceFragment(): BaseFragment<*, *>

    fun createDoctorHomeFragment(): BaseFragment<*, *>

    // true 表示已申请成为医生
    fun getDoctorAppliedStatus(even: (status: Boolean) -> Unit)

    fun toDoctorDetail(doctorId: Int)
}

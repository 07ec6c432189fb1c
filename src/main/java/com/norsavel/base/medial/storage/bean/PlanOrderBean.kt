package com.norsavel.base.medial.storage.bean

import java.io.Serializable

/**
 *
 * 方案订单数据传递
 */
data class PlanOrderBean(
    var hospitalId: Int? = null,
    var hospitalName: String? = null,
    var hospitalPicture: String? = null,
    var service_price: String? = null,
    var DoctorId: Int? = null,
    var DoctorName: String? = null,
    var job_name: String? = null,
    var cardId: Int? = null,
    var date: Long? = null
) : Serializable

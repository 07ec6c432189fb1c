/*
 * Carries the hospital, doctor, patient card, signed documents, contact and date data for an
 * appointment in one Serializable object.
 */
package com.norsavel.base.medial.storage.bean

import java.io.Serializable

/**
 * Every one of the sixteen properties defaults to null, so a no-argument instance is valid and its
 * fields can be set later.
 */
data class HospitalCarrierBean(
        var hospitalId: Int? = null, //医院ID
        var hospitalName: String? = null,
        var hospitalPicture: String? = null,
        var service_price: String? = null,//预约服务费
        var doctorId: Int? = null,
        var doctorName: String? = null,
        var job_name: String? = null,//坐诊
        var cardId: Int? = null, //选择就诊人ID
        var cardUserName: String? = null, //选择就诊人姓名
        var inform_sign: String? = null,//知情同意书
        var health_sign: String? = null, //承诺书
        var healthStatus: Int? = null, //健康声明--带有回显
        var phone: String? = null, //就诊人手机号
        var remarks: String? = null, //领取人说明
        var accompanyId: String?=null, //陪同人ID
        var date: Long?=null
):Serializable

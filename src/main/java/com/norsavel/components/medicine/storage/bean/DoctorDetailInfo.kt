/*
 * Holds a doctor's full profile, including the list of hospitals and tags, with each bookable
 * service switched on or off by its own Int flag.
 */
package com.norsavel.components.medicine.storage.bean

data class DoctorDetailInfo(
    val achievement: String,
    val avatar: String,
    val department_name: String,
    val hospital_name: String,
    val hospitals: List<HospitalInfo>,
    val id: Int,
    val intro: String,
    val is_open_advisor: Int,//是否开启视频咨询
    val is_open_appointment: Int,//是否开启锁号预约
    val is_open_offline: Int,//是否开启医院面诊
    val is_open_online: Int,//是否开启图文咨询
    val is_open_operation: Int,//是否开启手术预约
    val job_name: String,
    val name: String,
    val offline_price: String,
    val online_price: String,
    val tags: List<TagInfo>
)

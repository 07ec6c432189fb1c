/*
 * Holds a doctor application as parsed from doctor-apply/detail, including its location,
 * department, linked hospitals (nullable) and review status with its display text.
 */
package com.norsavel.components.medicine.storage.bean

data class ApplyDoctorInfo(
    val achievement: String,
    val city_id: Int,
    val city_name: String,
    val create_time: Int = 0,
    val department_name: String,
    val hospitals: List<ApplyHospitalInfo>?,
    val id: Int,
    val intro: String,
    val job_name: String,
    val license: String,
    val name: String,
    val province_id: Int,
    val province_name: String,
    val remark: String,
    val status: Int,
    val status_text: String,
    val user_id: Int
)

/*
 * Request body for a doctor application, where hospitals, province_id, city_id, license and
 * achievement are nullable and the other fields are required.
 */
package com.norsavel.components.medicine.storage.bean

data class PostApplyDoctorBodyInfo(
    val name: String,
    val job_name: String,
    val department_name: String,
    val hospitals: List<PostHospitalInfo>?,
    val province_id: Int?,
    val city_id: Int?,
    val license: String?,
    val intro: String,
    val achievement: String?
)

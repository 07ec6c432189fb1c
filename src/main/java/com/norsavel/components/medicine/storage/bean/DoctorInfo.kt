/*
 * Holds a doctor summary tied to a single hospital; im_username is the only nullable field, so
 * callers must handle null there.
 */
package com.norsavel.components.medicine.storage.bean

data class DoctorInfo(
    val achievement: String,
    val avatar: String,
    val content: String,
    val department_name: String,
    val hospital_id: Int,
    val hospital_name: String,
    val id: Int,
    val intro: String,
    val job_name: String,
    val name: String,
    val service_price: String,
    val im_username: String?
)

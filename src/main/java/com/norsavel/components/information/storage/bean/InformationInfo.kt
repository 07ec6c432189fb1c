/*
 * Holds one user's information record as immutable values: real name, identity card fields,
 * contact details, completion progress and steps, and a list of reports.
 */
package com.norsavel.components.information.storage.bean

data class InformationInfo(
    val address: String,
    val age: Int,
    val complete_step: CompleteStep,
    val contact_mobile: String,
    val contact_name: String,
    val create_time: Int,
    val id: Int,
    val idcard_emblem: String,
    val idcard_number: String,
    val idcard_portrait: String,
    val mobile: String,
    val progress: Int,
    val real_name: String,
    val report: List<Any>,
    val report_time: Int,
    val step: Int,
    val user_id: Int
)

/*
 * One page of MedicalReport entries, with its current, last, per-page and total counts.
 */
package com.norsavel.components.information.storage.bean

data class MedicalReportList(
    val current_page: Int,
    val data: List<MedicalReport>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)

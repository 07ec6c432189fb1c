/*
 * Holds one report record; its times and type codes are all plain integers.
 */
package com.norsavel.components.information.storage.bean

data class MedicalReportOne(
    val card_id: Int,
    val category: Int,
    val content: String,
    val create_time: Int,
    val file_type: Int,
    val id: Int,
    val source_type: Int
)

/*
 * Holds one appointment record, which carries both the nested Card and Clinic objects and their
 * ids.
 */
package com.norsavel.modules.mine.storage.bean

/**
 * Only status and statusRecord can change after creation, and statusRecord is 0 when not given.
 */
data class ClinicRecord(
    val appointment_date: Int,
    val card: Card,
    val card_id: Int,
    val clinic: Clinic,
    val clinic_id: Int,
    val create_time: Int,
    val id: Int,
    val latest_time: Int,
    var status: Int,
    var statusRecord: Int = 0,
    val status_text: String,
    val time_section: String,
    val type: Int,
    val type_text: String,
    val user_id: Int
)

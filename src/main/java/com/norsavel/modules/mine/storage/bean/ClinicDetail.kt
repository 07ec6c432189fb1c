/*
 * Adds content and a mutable list of dates to an id and name; the list stays editable in place.
 */
package com.norsavel.modules.mine.storage.bean

data class ClinicDetail(
    val allow_appointment_dates: MutableList<Int>,
    val content: String,
    val id: Int,
    val name: String
)

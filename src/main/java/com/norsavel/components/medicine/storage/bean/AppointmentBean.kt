/*
 * Appointment entry with an icon and button label; only clickable can change, and it defaults to
 * false.
 */
package com.norsavel.components.medicine.storage.bean

data class AppointmentBean(
    val id: Int,
    val name: String,
    val icon: Int,
    val btnName: String,
    var clickable: Boolean = false
)

/*
 * Holds one hospital entry; is_open_appointment is kept as an Int and service_price as a String.
 */
package com.norsavel.components.medicine.storage.bean

data class GreenChannelHospital(
    val id: Int,
    val is_open_appointment: Int,
    val name: String,
    val picture: String,
    val service_price: String,
    val tags: List<Tag>
)

/*
 * Immutable record of one hospital, carrying its tags as nested Tag values.
 */
package com.norsavel.modules.shortcut.storage.bean

data class GreenChannelHospital(
    val id: Int,
    val is_open_appointment: Int,
    val name: String,
    val picture: String,
    val service_price: String,
    val tags: List<Tag>
)

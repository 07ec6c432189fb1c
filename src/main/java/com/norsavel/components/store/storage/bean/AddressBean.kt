/*
 * Immutable address record with value equality over its seven fields, none nullable or defaulted.
 */
package com.norsavel.components.store.storage.bean

data class AddressBean(
    val city_name: String,
    val consignee: String,
    val detail: String,
    val district_name: String,
    val id: Int,
    val mobile: String,
    val province_name: String,
)

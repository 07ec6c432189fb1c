/*
 * Holds one saved address, each region level as an id plus name, and is Serializable as a whole
 * record.
 */
package com.norsavel.modules.mine.storage.bean

import java.io.Serializable

/**
 * Only create_time has a default (0), so only it may be omitted.
 */
data class AddressListBean(
    val city_id: Int,
    val city_name: String,
    val create_time: Int = 0,
    val detail: String,
    val district_id: Int,
    val district_name: String,
    val id: Int,
    val is_default: Int,
    val mobile: String,
    val province_id: Int,
    val province_name: String,
    val update_time: Int,
    val user_id: Int,
    val consignee: String
): Serializable

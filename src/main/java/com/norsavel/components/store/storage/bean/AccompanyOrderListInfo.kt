/*
 * Holds one accompany order row, which nests the full Accompany next to its accompany_id along
 * with hospital, contact, payment and status fields.
 */
package com.norsavel.components.store.storage.bean

/**
 * status is a numeric code beside status_text, and the time fields are plain Int values.
 */
data class AccompanyOrderListInfo(
    val accompany: Accompany,
    val accompany_id: Int,
    val accompany_time: Int,
    val card_id: Int,
    val create_time: Int,
    val hospital_id: Int,
    val hospital_name: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val order_sn: String,
    val pay_method: Int,
    val pay_time: Int,
    val price: String,
    val remarks: String,
    val status: Int,
    val status_text: String,
    val user_id: Int
)

/*
 * Order record tying card, hospital and user ids to a nested HospitalPlan, with integer status and
 * times.
 */
package com.norsavel.components.information.storage.bean

data class OrderInfo(
    val card_id: Int,
    val create_time: Int,
    val hospital_id: Int,
    val hospital_plan: HospitalPlan,
    val id: Int,
    val order_sn: String,
    val order_status: Int,
    val update_time: Int,
    val user_id: Int
)

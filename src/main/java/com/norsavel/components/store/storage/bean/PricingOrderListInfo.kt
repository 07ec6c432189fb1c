package com.norsavel.components.store.storage.bean

/**
 * 定价订单列表
 */
data class PricingOrderListInfo(
    val card: CardInfo,
    val card_id: Int,
    val create_time: Int = 0,
    val hospital: HospitalPInfo,
    val hospital_id: Int,
    val hospital_plan: HospitalPlanInfo,
    val hospital_plan_id: Int,
    val id: Int,
    val order_sn: String,
    val order_price: String,
    val order_status: Int,
    val order_status_text: String
)

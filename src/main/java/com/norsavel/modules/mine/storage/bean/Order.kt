/*
 * Links a card id and a nested HospitalPlan under one order id.
 */
package com.norsavel.modules.mine.storage.bean

data class Order(
    val card_id: Int,
    val hospital_plan: HospitalPlan,
    val id: Int
)

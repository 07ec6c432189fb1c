/*
 * Data class describing a pricing entry with deposit, price, insurance price, sort value and
 * nested age-group and hospital objects alongside their ids.
 */
package com.norsavel.components.store.storage.bean

/**
 * Only age_group, hospital, their ids, insurance_price and the two is_allow flags are var, so only
 * these can be reassigned after construction; create_time and link have defaults and may be
 * omitted.
 */
data class PricingInfo(
    var age_group: AgeGroupInfo,
    var age_group_id: Int,
    val create_time: Int = 0,
    val deposit: String,
    var hospital: HospitalInfo,
    var hospital_id: Int,
    val id: Int,
    var insurance_price: String,
    var is_allow_instalment: Int,
    var is_allow_insurance: Int,
    val link: String = "",
    val name: String,
    val price: String,
    val sort: Int,
    val thumb: String
)

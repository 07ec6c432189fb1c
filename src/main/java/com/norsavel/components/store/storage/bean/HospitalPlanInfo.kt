/*
 * Immutable plan record linked to a hospital by hospital_id, embedding AgeGroupInfo, keeping
 * prices as strings and defaulting create_time to 0.
 */
package com.norsavel.components.store.storage.bean

data class HospitalPlanInfo (
    val age_group_id: Int,
    val deposit: String,
    val hospital_id: Int,
    val id: Int,
    val insurance_price: String,
    val is_allow_instalment: Int,
    val is_allow_insurance: Int,
    val link: String,
    val name: String,
    val price: String,
    val age_group: AgeGroupInfo,
    val create_time: Int = 0,
    val sort: Int,
    val thumb: String
)

/*
 * Immutable data class holding a priced item's name, price text and thumb, with its hospital kept
 * both as a nested HospitalBean and as hospital_id.
 */
package com.norsavel.components.store.storage.bean

import com.norsavel.components.medicine.storage.bean.HospitalBean

data class PricingBean(
    val hospital: HospitalBean,
    val hospital_id: Int,
    val id: Int,
    val name: String,
    val price: String,
    val thumb: String
)

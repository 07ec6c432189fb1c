/*
 * Plan record with its hospital nested; price is a String, not a number.
 */
package com.norsavel.components.medicine.storage.bean

data class PlanInfo(
    val hospital_id: Int,
    val id: Int,
    val name: String,
    val price: String,
    val hospital: HospitalBean,
    val thumb: String
)

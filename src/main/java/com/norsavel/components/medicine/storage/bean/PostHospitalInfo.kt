/*
 * One hospital in a doctor application; is_default is an Int flag.
 */
package com.norsavel.components.medicine.storage.bean

data class PostHospitalInfo(
    val name: String,
    val is_default: Int
)

/*
 * Holds one hospital of a doctor application, where is_default is a nullable string.
 */
package com.norsavel.components.medicine.storage.bean

data class ApplyHospitalInfo(
    val name: String?,
    val is_default: String?
)

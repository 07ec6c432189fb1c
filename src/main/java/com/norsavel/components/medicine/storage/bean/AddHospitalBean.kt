/*
 * Holds a hospital choice whose isSelect flag takes part in equals and hashCode.
 */
package com.norsavel.components.medicine.storage.bean

data class AddHospitalBean(var name: String?, val id: Int, var isSelect: Boolean = false)

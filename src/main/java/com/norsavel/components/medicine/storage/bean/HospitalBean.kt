/*
 * Holds a hospital's id and name together with a plan link string.
 */
package com.norsavel.components.medicine.storage.bean

data class HospitalBean(
        val id: Int,
        val name: String,
        val plan_link: String)

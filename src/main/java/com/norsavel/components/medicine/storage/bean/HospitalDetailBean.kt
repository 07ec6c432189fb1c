/*
 * Carries one hospital's full record, with coordinates, score, phone and a tags list that may be
 * null.
 */
package com.norsavel.components.medicine.storage.bean

data class HospitalDetailBean(
        val address: String,
        val content: String,
        val id: Int,
        val intro: String,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val score: Float,
        val tags: List<TagBean>?,
        val tel: String)

/*
 * Holds the same hospital detail fields as HospitalDetailBean, adds a picture string, and uses
 * TagInfo tags, which may be null.
 */
package com.norsavel.components.medicine.storage.bean

data class HospitalDetailInfo(
        val address: String,
        val content: String,
        val id: Int,
        val intro: String,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val picture: String,
        val score: Float,
        val tags: List<TagInfo>?,
        val tel: String)

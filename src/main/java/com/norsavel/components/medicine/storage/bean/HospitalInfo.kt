/*
 * Summarizes a hospital with fan count, score, picture and intro, plus a tags list declared
 * non-null.
 */
package com.norsavel.components.medicine.storage.bean

data class HospitalInfo(
        val fan_count: Int,
        val id: Int,
        val intro: String,
        val name: String,
        val picture: String,
        val score: Float,
        val tags: List<TagInfo>)

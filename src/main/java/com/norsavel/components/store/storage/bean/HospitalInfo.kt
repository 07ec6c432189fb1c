/*
 * Immutable hospital detail value holding id, name, picture, intro text and a Float score.
 */
package com.norsavel.components.store.storage.bean

data class HospitalInfo (
    val id: Int,
    val name: String,
    val intro: String,
    val picture: String,
    val score: Float
)

/*
 * Immutable hospital value with id, name and Double coordinates, but no picture.
 */
package com.norsavel.components.store.storage.bean

data class HospitalPInfo (
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String
)

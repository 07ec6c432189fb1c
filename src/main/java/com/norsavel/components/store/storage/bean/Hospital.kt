/*
 * Immutable hospital value with id, name, picture and latitude/longitude as Double coordinates.
 */
package com.norsavel.components.store.storage.bean

data class Hospital (
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val picture: String,
    val name:String
)

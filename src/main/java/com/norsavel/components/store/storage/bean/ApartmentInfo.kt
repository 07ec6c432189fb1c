/*
 * Immutable record whose latitude and longitude are kept as strings, not numbers.
 */
package com.norsavel.components.store.storage.bean

data class ApartmentInfo(
    val address: String,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val thumb: String,
    val title: String,
)

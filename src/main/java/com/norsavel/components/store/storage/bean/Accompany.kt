/*
 * Holds one accompany entry: its id, name, price text and thumb.
 */
package com.norsavel.components.store.storage.bean

data class Accompany(
    val id: Int,
    val name: String,
    val price: String,
    val thumb: String
)

/*
 * Immutable instalment option holding id, num, title and a rate kept as a String.
 */
package com.norsavel.components.store.storage.bean

data class InstalmentInfo (
    val id: Int,
    val num: Int,
    val rate: String,
    val title: String
)

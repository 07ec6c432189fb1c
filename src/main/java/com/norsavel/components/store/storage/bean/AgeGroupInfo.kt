/*
 * Immutable id and title pair; data class equality compares both fields.
 */
package com.norsavel.components.store.storage.bean

data class AgeGroupInfo(
    val id: Int,
    val title: String,
)

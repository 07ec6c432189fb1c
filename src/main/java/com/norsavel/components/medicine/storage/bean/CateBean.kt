/*
 * Immutable pairing of a numeric id with a name.
 */
package com.norsavel.components.medicine.storage.bean

data class CateBean(
    val id: Int,
    val name: String
)

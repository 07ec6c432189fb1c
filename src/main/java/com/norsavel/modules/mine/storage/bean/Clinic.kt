/*
 * Minimal clinic reference: an integer id and a name, compared by value.
 */
package com.norsavel.modules.mine.storage.bean

data class Clinic(
    val id: Int,
    val name: String
)

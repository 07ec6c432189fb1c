/*
 * Identifies a plan by an integer id and a name string.
 */
package com.norsavel.modules.mine.storage.bean

data class Plan(
    val id: Int,
    val name: String
)

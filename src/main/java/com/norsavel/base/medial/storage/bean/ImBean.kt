/*
 * Immutable username and password pair; equality compares both values.
 */
package com.norsavel.base.medial.storage.bean

data class ImBean(
    val username: String,
    val password:String
)

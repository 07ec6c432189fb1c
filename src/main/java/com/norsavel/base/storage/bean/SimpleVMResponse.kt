/*
 * Holds a success flag and an optional message that defaults to empty.
 */
package com.norsavel.base.storage.bean

data class SimpleVMResponse(
    val result: Boolean,
    val msg: String? = ""
)

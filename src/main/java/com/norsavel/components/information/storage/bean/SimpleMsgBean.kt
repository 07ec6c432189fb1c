/*
 * Immutable message record; username may be omitted at construction and then takes its default.
 */
package com.norsavel.components.information.storage.bean

data class SimpleMsgBean(
    val id: Int,
    val text: String,
    val avatar: String,
    val time: Long,
    val username: String = ""
)

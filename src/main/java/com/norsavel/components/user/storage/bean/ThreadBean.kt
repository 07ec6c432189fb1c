/*
 * Holds one thread's id, thumbnail, title, type and author user id.
 */
package com.norsavel.components.user.storage.bean

data class ThreadBean(
    val id: Int,
    val thumb: String,
    val title: String,
    val type: Int,
    val user_id: Int
)

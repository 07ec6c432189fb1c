/*
 * Immutable user value of id, nickname and avatar string, embedded by Thread and TopicThread.
 */
package com.norsavel.components.piazza.storage.bean

data class User(
        val avatar: String,
        val id: Int,
        val nickname: String
)

/*
 * Carries a thread's id, its title and its User; TopicRankData holds a list of these.
 */
package com.norsavel.modules.circle.storage.bean

data class Thread(
    val id: Int,
    val title: String,
    val user: User
)

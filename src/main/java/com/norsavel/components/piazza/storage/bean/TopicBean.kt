/*
 * Immutable topic record with click and join counters, text content and a picture string.
 */
package com.norsavel.components.piazza.storage.bean

data class TopicBean(
        val click_count: Int,
        val content: String,
        val id: Int,
        val join_count: Int,
        val picture: String,
        val title: String
)

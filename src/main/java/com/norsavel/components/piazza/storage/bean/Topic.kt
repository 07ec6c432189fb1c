/*
 * Immutable topic value holding a comment count and its nested list of Thread values.
 */
package com.norsavel.components.piazza.storage.bean

data class Topic(
        val comment_count: Int,
        val id: Int,
        val threads: List<Thread>,
        val title: String
)

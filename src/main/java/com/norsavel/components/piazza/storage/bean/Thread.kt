/*
 * Immutable value pairing a thread's id and title with its embedded User.
 */
package com.norsavel.components.piazza.storage.bean

data class Thread(
        val id: Int,
        val title: String,
        val user: User
)

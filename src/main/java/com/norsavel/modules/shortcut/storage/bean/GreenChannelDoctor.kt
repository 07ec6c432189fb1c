/*
 * Holds one doctor row: avatar URI, id, job title and name.
 */
package com.norsavel.modules.shortcut.storage.bean

data class GreenChannelDoctor(
    val avatar: String,
    val id: Int,
    val job_name: String,
    val name: String
)

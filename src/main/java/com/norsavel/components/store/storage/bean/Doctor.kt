/*
 * Value holder pairing an integer id with job-name and name strings.
 */
package com.norsavel.components.store.storage.bean

data class Doctor(
    val id: Int,
    val job_name: String,
    val name: String,
)

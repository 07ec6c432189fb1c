/*
 * Holds a company's id and name along with a user_id.
 */
package com.norsavel.modules.mine.storage.bean

data class Company(
    val id: Int,
    val name: String,
    val user_id: Int
)

/*
 * Holds a user's avatar, city id and name, id, mobile and nickname; every field is non-null.
 */
package com.norsavel.modules.mine.storage.bean

data class User(
    val avatar: String,
    val city_id: Int,
    val city_name: String,
    val id: Int,
    val mobile: String,
    val nickname: String
)

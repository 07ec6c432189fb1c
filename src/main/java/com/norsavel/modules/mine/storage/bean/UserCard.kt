/*
 * Value record of age, id, mobile, an Order and real_name; Kotlin accepts the trailing comma after
 * the last field.
 */
package com.norsavel.modules.mine.storage.bean

data class UserCard(
    val age: Int,
    val id: Int,
    val mobile: String,
    val order: Order,
    val real_name: String,
)

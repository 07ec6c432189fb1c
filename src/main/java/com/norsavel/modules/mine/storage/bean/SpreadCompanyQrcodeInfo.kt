/*
 * Holds an id and name plus a nested User alongside separate user_id.
 */
package com.norsavel.modules.mine.storage.bean

data class SpreadCompanyQrcodeInfo(
    val id: Int,
    val name: String,
    val user: User,
    val user_id: Int
)

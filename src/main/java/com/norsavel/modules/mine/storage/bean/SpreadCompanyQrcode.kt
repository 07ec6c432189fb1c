/*
 * Like SpreadCompanyQrcodeInfo, but adds code and qrcode strings beside User.
 */
package com.norsavel.modules.mine.storage.bean

data class SpreadCompanyQrcode(
    val code: String,
    val id: Int,
    val name: String,
    val qrcode: String,
    val user: User,
    val user_id: Int
)

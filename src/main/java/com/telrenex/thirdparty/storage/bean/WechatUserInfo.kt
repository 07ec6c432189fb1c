/*
 * Immutable WeChat user profile; all ten fields are non-null, and privilege is an untyped
 * List<Any>.
 */
package com.telrenex.thirdparty.storage.bean

data class WechatUserInfo(
    val city: String,
    val country: String,
    val headimgurl: String,
    val language: String,
    val nickname: String,
    val openid: String,
    val privilege: List<Any>,
    val province: String,
    val sex: Int,
    val unionid: String
)

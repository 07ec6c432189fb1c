/*
 * Immutable WeChat access-token data; all six fields are non-null and required.
 */
package com.telrenex.thirdparty.storage.bean

data class WechatAccessTokenBean(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String,
    val unionid: String
)

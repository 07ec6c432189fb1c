package com.norsavel.base.network.core

/**
 * 服务器地址。Each base URL comes from a system property (norsavel.api, norsavel.h5,
 * norsavel.wechat) and defaults to the backend on this machine; it always ends in '/'.
 */
enum class Host(private val property: String, private val default: String) {
    API("norsavel.api", "http://127.0.0.1:18080/api/"),
    H5("norsavel.h5", "http://127.0.0.1:18080/h5/"),

    /** WeChat's OAuth web API (https://api.weixin.qq.com/ on a phone). */
    WECHAT("norsavel.wechat", "http://127.0.0.1:18080/wechat/");

    fun toUrl(): String {
        val url = System.getProperty(property)?.takeIf { it.isNotBlank() } ?: default
        return if (url.endsWith("/")) url else "$url/"
    }
}

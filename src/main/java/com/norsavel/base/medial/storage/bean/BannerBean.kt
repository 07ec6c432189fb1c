/*
 * Server banner item that exposes its fields through the IBannerBean getters, so banner views need
 * not know this class.
 */
package com.norsavel.base.medial.storage.bean

/**
 * 通用轮播图条目
 */
data class BannerBean(
    val id: Int,
    val link: String,
    val picture: String,
    val title: String
) : IBannerBean {
    override fun getBannerId(): Int = id

    override fun getBannerTitle(): String = title

    override fun getBannerImage(): String = picture

    override fun getBannerLink(): String = link
}

/*
 * Contract that exposes a banner's id, title, image and link, all non-null.
 */
package com.norsavel.base.medial.storage.bean

interface IBannerBean {
    fun getBannerId(): Int
    fun getBannerTitle(): String
    fun getBannerImage(): String
    fun getBannerLink(): String
}

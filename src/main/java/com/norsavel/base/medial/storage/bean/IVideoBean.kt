/*
 * Contract for video data, in which only the id may be null.
 */
package com.norsavel.base.medial.storage.bean

interface IVideoBean {
    fun getVideoId(): Int?
    fun getVideoName(): String
    fun getVideoCover(): String
    fun getVideoUrl(): String
}

/*
 * Contract that exposes a user's id, name, avatar, address text and follow state.
 */
package com.norsavel.base.medial.storage.bean

interface IUserBean {
    fun getUserId(): Int
    fun getUserName(): String
    fun getAvatarUrl(): String
    fun getAddressText(): String
    fun getIsFollowed(): Boolean
}

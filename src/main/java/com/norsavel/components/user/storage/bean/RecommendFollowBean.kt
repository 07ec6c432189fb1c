/*
 * Holds a recommended user and their threads, exposed through IUserBean, with follow state read
 * from star_already.
 */
package com.norsavel.components.user.storage.bean

import com.norsavel.base.medial.storage.bean.IUserBean

data class RecommendFollowBean(
    private val avatar: String,
    private val id: Int,
    private val nickname: String,
    var star_already: Int,
    val threads: List<ThreadBean>
) : IUserBean {
    // read as properties by the adapter and screen, as getters through IUserBean
    @get:JvmName("userId")
    val userId: Int
        get() = id
    /**
     * JvmName renames each property getter so it does not clash on the JVM with the matching getX
     * override.
     */
    @get:JvmName("avatarUrl")
    val avatarUrl: String
        get() = avatar
    @get:JvmName("userName")
    val userName: String
        get() = nickname
    override fun getUserId(): Int = userId
    override fun getAvatarUrl(): String = avatarUrl
    override fun getUserName(): String = userName
    /**
     * Only the value 1 counts as followed; 0 or any other number reads as not followed.
     */
    override fun getIsFollowed(): Boolean = star_already == 1
    /**
     * Always an empty string here.
     */
    override fun getAddressText(): String = ""
}

/*
 * Holds a user's server fields, mostly private, and exposes them through computed properties that
 * turn nulls into empty strings. The IUserBean overrides only forward to those properties, and
 * because they are final, subclasses such as UserDetailBean read the same way.
 */
package com.norsavel.base.medial.storage.bean

/**
 * 用户（列表、评论、登录返回里的用户）。The server's fields are read through the IUserBean
 * names, as properties or as getters.
 */
open class UserBean(
    private val id: Int = 0,
    val nickname: String? = null,
    private val avatar: String? = null,
    private val province_name: String? = null,
    private val city_name: String? = null,
    private val star_already: Int = 0,
    val role_type: Int = 0,
    val token: String? = null,
    val im: ImBean = ImBean("", "")
) : IUserBean {

    /**
     * Renamed on the JVM so that this getter and the getUserId override below do not both compile
     * to getUserId(); the same applies to the next three properties.
     */
    @get:JvmName("userId")
    val userId: Int
        get() = id

    @get:JvmName("userName")
    val userName: String
        get() = nickname ?: ""

    @get:JvmName("avatarUrl")
    val avatarUrl: String
        get() = avatar ?: ""

    // 省 市，either may be missing
    @get:JvmName("addressText")
    val addressText: String
        get() = listOfNotNull(province_name, city_name).filter { it.isNotEmpty() }.joinToString(" ")

    // 1 = 已关注
    val isFollowed: Boolean
        get() = star_already == 1

    final override fun getUserId(): Int = userId

    final override fun getUserName(): String = userName

    final override fun getAvatarUrl(): String = avatarUrl

    final override fun getAddressText(): String = addressText

    final override fun getIsFollowed(): Boolean = isFollowed
}

package com.norsavel.components.user.storage.bean

import com.norsavel.base.medial.storage.bean.IUserBean

data class RecommendFollowBean(
    private val avatar: String,
    private val id: Int,
    private val nickname: String,
    var star_already: Int,
    val threads: List<ThreadBean>
) : IUserBean {
    override val userId: Int
        get() = id
    override val avatarUrl: String
        get() = avatar
    override val userName: String
        get() = nickname
    /**
     * Only 1 counts as followed; any other value means not followed.
     */
    override fun getIsFollowed(): Boolean = star_already == 1
    /**
     * Always empty; this bean carries no address.
     */
    override val addressText: String
        get() = ""
}

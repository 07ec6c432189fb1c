/*
 * Exposes a recommended user and their threads through IUserBean, mapping the private fields to
 * its getters.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.IUserBean

data class RecommendFollowBean(
    private val avatar: String,
    private val id: Int,
    private val nickname: String,
    var star_already: Int,
    val threads: List<ThreadBean>
) : IUserBean {
    override fun getUserId(): Int {
        return id
    }

    override fun getAvatarUrl(): String {
        return avatar
    }

    override fun getUserName(): String {
        return nickname
    }

    /**
     * Only a star_already of exactly 1 counts as followed; any other value gives false.
     */
    override fun getIsFollowed(): Boolean {
        return star_already == 1
    }

    override fun getAddressText(): String {
        return ""
    }
}

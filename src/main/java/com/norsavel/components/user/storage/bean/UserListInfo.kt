package com.norsavel.components.user.storage.bean

/**
 * star_already and star_count are var, so follow changes update in place.
 */
data class UserListInfo(
    val avatar: String, //头像
    val fan_count: Int, //粉丝数量
    val id: Int, //用户id
    val nickname: String, //昵称
    var star_already: Int, //是否被登录用户关注 0：未关注 1：已关注
    var star_count: Int //达人关注数量
)

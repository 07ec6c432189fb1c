package com.norsavel.components.user.storage.bean

/**
 *    desc   : 用户明细数据
 */
data class UserInfo(
    val avatar: String, //头像地址
    val id: Int, //用户id
    val nickname: String, //昵称
    var star_already: Int //是否已经关注达人0：未关注 1：已关注
)

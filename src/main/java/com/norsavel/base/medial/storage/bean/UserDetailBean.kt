package com.norsavel.base.medial.storage.bean

/**
 * 用户详情（个人主页、我的）：a user with the profile's counts and contacts
 */
class UserDetailBean(
    val signature: String? = null,
    val mobile: String? = null,
    val code: String? = null,
    val im_username: String? = null,
    val is_doctor: Int = 0,
    val star_count: Int = 0,
    val fan_count: Int = 0,
    val like_count: Int = 0,
    val profit: ProfitBean = ProfitBean("0", "0")
) : UserBean()

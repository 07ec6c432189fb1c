package com.norsavel.base.medial.storage.bean

/**
 * APP配置：客服、对公账户、各开关（1 开 0 关）
 */
data class AppConfigBean(
    val customer_service: CustomerService = CustomerService(),
    val account: Account? = null,
    val is_remind_pay: Int = 0,
    private val is_show_find: Int = 0,
    val is_show_green: Int = 0,
    val is_allow_logout: Int = 0,
    val wechat_qrcode: String = ""
) {

    // 首页是否显示“推荐”动态
    fun is_show_find(): Int = is_show_find

    /**
     * 客服：热线与在线客服页面
     */
    data class CustomerService(
        val tel: String = "",
        val url: String? = null
    )
}

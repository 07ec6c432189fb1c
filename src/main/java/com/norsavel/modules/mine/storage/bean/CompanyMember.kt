package com.norsavel.modules.mine.storage.bean

/**
 * Only note_name is var, so the remark can be edited without building a new member.
 */
data class CompanyMember(
    val id: Int,
    var note_name: String,  //备注
    val profit_total: String,  //收益
    val spread_count: Int,    //直接推广员
    val today_spread: Int,   //今日新增推广员
    val service_count: Int,  //客服服务人数
    val service_profit: String,   //服务人数收益
    val user: User,  //用户
    val user_id: Int
)

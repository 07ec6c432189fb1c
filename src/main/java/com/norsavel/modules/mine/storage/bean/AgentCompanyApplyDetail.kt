package com.norsavel.modules.mine.storage.bean

/**
 * 企业代理申请详情
 */

data class AgentCompanyApplyDetail(
    val company: String,
    val contact: String,
    val create_time: Int,
    val id: Int,
    val mobile: String,
    val status: Int,
    val status_text: String?,
    val company_logo: String?,
    val user_id: Int
)

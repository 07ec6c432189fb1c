/*
 * One page of company members plus paging position and total count.
 */
package com.norsavel.modules.mine.storage.bean

data class AgentSpreadCompanyMember(
    val current_page: Int,
    val data: List<CompanyMember>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)

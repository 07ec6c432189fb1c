package com.norsavel.base.medial.storage.bean

/**
 * 对公收款账户（app配置里的account），付款资料审核时展示
 */
data class Account(
    val account_name: String? = null,
    val bank_name: String? = null,
    val bank_num: String? = null,
    var order_price: String? = null
)

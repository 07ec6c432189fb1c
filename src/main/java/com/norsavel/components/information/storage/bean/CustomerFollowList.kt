/*
 * One page of CustomerFollow records plus page numbers, page size and total count.
 */
package com.norsavel.components.information.storage.bean

data class CustomerFollowList (
    val current_page: Int ,
    val `data` : List<CustomerFollow>,
    val last_page : Int ,
    val per_page : Int ,
    val total : Int
)

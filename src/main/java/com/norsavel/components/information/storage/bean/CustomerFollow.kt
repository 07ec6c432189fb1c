/*
 * One follow-up record with a remark, a Tag beside its tag_id, and Content attachments.
 */
package com.norsavel.components.information.storage.bean

data class CustomerFollow (
    val card_id : Int ,
    val content : List<Content>,
    val create_time : Int ,
    val id : Int ,
    val remark : String,
    val tag : Tag,
    val tag_id : Int
)

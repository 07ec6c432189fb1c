/*
 * Holds the full detail of a post: text, media, location, linked items, topics, comments, author
 * and adjacent thread. The like, comment and share counts are mutable so they can be updated in
 * place. Two derived values choose what sharing uses.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class PiazzaDetailBean(
    val comment_already: Int,
    var comment_count: Int,
    val comments: List<CommentBean>,
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    var like_already: Int,
    var like_count: Int,
    var share_count : Int,
    val picture: List<String>,
    val relate_apartment: List<RelateGoodInfo>,
    val relate_goods: List<RelateGoodInfo>,
    val relate_plan: List<RelateGoodInfo>,
    val title: String,
    val topics: List<TopicBean>,
    val type: Int,
    val user: UserBean?,
    val user_id: Int,
    val video: String,
    val address : String,
    val place_name : String,
    val city_id : Int,
    val latitude : String,
    val longitude : String,
    val share_link : String,
    val adjacent_thread: AdjacentThread,
    val thumb : String,
    private val thumbnail: String

) {
    /**
     * Uses thumbnail unless it is empty, otherwise thumb.
     */
    val shareThumb: String get() {
        return if(thumbnail.isNullOrEmpty()) thumb else thumbnail
    }

    /**
     * When content is empty, falls back to the author's userName, so user must be non-null then or
     * this throws.
     */
    val shareContent: String get() {
        return if(content.isNullOrEmpty()) user!!.userName else content
    }
}

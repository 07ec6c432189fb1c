/*
 * A tree node for a top-level comment. Up to two replies are held in their own nullable fields,
 * and further reply nodes live in commentMoreSunset, which doubles as the node's children.
 */
package com.norsavel.components.piazza.storage.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.norsavel.base.medial.storage.bean.UserBean

data class CommentParentBean(
    val id: Int,
    val user: UserBean,
    val time: Long,
    var hasLike: Boolean,
    var likeCount: Int,
    val content: String,
    var sunsetComment1: CommentSunsetBean? = null,
    var sunsetComment2: CommentSunsetBean? = null,
    var commentMoreSunset: List<BaseNode>? = null,
    var moreCommentCount: Int = 0
) : BaseExpandNode() {

    init {
        // Collapsed until the user asks for more replies
        isExpanded = false
    }

    /**
     * Children come straight from commentMoreSunset through a cast, so the node has no children
     * while that field is null.
     */
    override val childNode: MutableList<BaseNode>?
        get() = commentMoreSunset as MutableList<BaseNode>?
}

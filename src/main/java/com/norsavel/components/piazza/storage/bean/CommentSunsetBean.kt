/*
 * A leaf node for a reply shown under a parent comment, with mutable like state and an optional
 * replyUser.
 */
package com.norsavel.components.piazza.storage.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.norsavel.base.medial.storage.bean.UserBean

data class CommentSunsetBean(
    val id: Int,
    val user: UserBean,
    var hasLike: Boolean,
    var likeCount: Int,
    val replyUser: UserBean? = null,
    val time: Long,
    val content: String
) : BaseNode() {
    /**
     * Always null, so this node never has children to expand.
     */
    override val childNode: MutableList<BaseNode>? = null
}

/*
 * Renders a comment tree in which CommentParentBean and CommentSunsetBean nodes each get their own
 * provider. getItemType picks the provider for each node, and the adapter also supports load-more.
 */
package com.norsavel.components.piazza.adatper.comment

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norsavel.components.piazza.storage.bean.CommentParentBean
import com.norsavel.components.piazza.storage.bean.CommentSunsetBean

class CommentNodeAdapter : BaseNodeAdapter(), LoadMoreModule {
    init {
        addNodeProvider(CommentParentNodeProvider())
        addNodeProvider(CommentSunsetNodeProvider())
    }


    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // These numbers must equal each provider's itemViewType, and CommentSunsetNodeProvider
        // uses 2. Any other node class maps to -1, which no provider here handles.
        return when (node) {
            is CommentParentBean -> 1
            is CommentSunsetBean -> 2
            else -> -1
        }
    }



}

/*
 * Carries one post for a multi-type list, where itemType picks the row layout from type. The
 * primary constructor takes every field. The two secondary constructors map differently shaped
 * feed records onto it, filling what they lack with empty strings, an empty list or null.
 * isFollowed, collectCount, like_already, spreadFlag and hasLike are var, so a list can change
 * them in place after building.
 */
package com.norsavel.components.piazza.storage.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norsavel.components.piazza.storage.enums.PiazzaType

/**
 * Positional calls must keep this order. The second secondary constructor relies on it: it puts
 * vote into collectCount, cover into imageUrl and collectNum into like_already, and it drops tags.
 */
data class PiazzaListBean(

    val id: Int?,
    val userId: Int?,
    val userName: String?,
    val userAvatarUrl: String?,
    val time: Long?,
    var isFollowed: Boolean?,
    val type: PiazzaType?,
    var collectCount: Int?,
    val commentCount: Int?,
    val imageUrl: String?,
    val title: String?,
    val content: String?,
    var like_already: Int,
    var spreadFlag: Boolean = false,
    //是否已经点赞
    var hasLike: Boolean = false,
    val comments: List<CommentBean>,
    val threads: List<ThreadBean>? = null,
    val latitude:String? = "",
    val longitude:String? ="",
    val distance:Double = 0.0,
    val share_link:String,
    val thumbnail: String,
    val topic: Topic?,
    val video:String
    ): MultiItemEntity {
        /**
         * A null type falls back to the Image layout, so every entry gets a view type.
         */
        override val itemType: Int
            get() = type?.value ?: PiazzaType.Image.value

        // The followed feeds' form: isLike is hasLike, shareLink is share_link; images are not kept.
        constructor(
            id: Int?, userId: Int?, userName: String?, userAvatarUrl: String?, time: Long?, isFollowed: Boolean?,
            type: PiazzaType?, collectCount: Int?, commentCount: Int?, imageUrl: String?, title: String?,
            content: String?, like_already: Int, isLike: Boolean, comments: List<CommentBean>,
            threads: List<ThreadBean>? = null, shareLink: String, thumbnail: String, images: List<String>?, video: String
        ) : this(
            id, userId, userName, userAvatarUrl, time, isFollowed, type, collectCount, commentCount, imageUrl,
            title, content, like_already, hasLike = isLike, comments = comments, threads = threads,
            share_link = shareLink, thumbnail = thumbnail, topic = null, video = video
        )

        // The recommend and search feeds' form: vote is the like count, collect whether I like it.
        constructor(
            id: Int?, userId: Int?, userName: String?, userIcon: String?, date: Long?, focused: Boolean?,
            type: PiazzaType?, commentNum: Int?, vote: Int?, title: String?, content: String?, cover: String?,
            tags: List<String>, collect: Boolean, collectNum: Int, topic: Topic? = null
        ) : this(
            id, userId, userName, userIcon, date, focused, type, vote, commentNum, cover, title, content,
            collectNum, hasLike = collect, comments = listOf(), share_link = "", thumbnail = "", topic = topic, video = ""
        )

        /**
         * Gives the text for sharing: the content, or the author's name when content is null or
         * empty. For example, content "" with userName "Ann" gives "Ann".
         */
        val shareContent: String get() {
            var content: String?
            if (TextUtils.isEmpty(this.content)) {
                content = userName
            } else {
                content = this.content
            }
            // When both are null the result is an empty string, never null.
            return content?:""
        }


}

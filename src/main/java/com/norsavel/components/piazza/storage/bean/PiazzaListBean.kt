package com.norsavel.components.piazza.storage.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norsavel.components.piazza.storage.enums.PiazzaType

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
    val latitude:String = "",
    val longitude:String ="",
    val distance:Double = 0.0,
    val share_link:String,
    val thumbnail: String,
    val topic: Topic?,
    val video:String
    ): MultiItemEntity {
        override fun getItemType(): Int {
            // A null type uses the Image item type, so the adapter never gets a null view type.
            return type?.value ?: PiazzaType.Image.value
        }

        /**
         * Uses content, or userName when content is null or empty; returns "" if both are missing,
         * never null.
         */
        fun getShareContent(): String {
            var content: String?
            if (TextUtils.isEmpty(this.content)) {
                content = userName
            } else {
                content = this.content
            }
            return content?:""
        }


}

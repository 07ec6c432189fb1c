package com.norsavel.components.im.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.im.R
import com.norsavel.components.im.storage.ImUserEngine
import com.norsavel.components.im.storage.bean.ChatConversation

/**
 * Conversations: the other side's name and avatar (saveChatUser's, else those its messages
 * carried, else its im_username), the last message and the unread count.
 */
class ConversationAdapter : BaseQuickAdapter<ChatConversation, BaseViewHolder>(R.layout.item_im_conversation) {
    override fun convert(holder: BaseViewHolder, item: ChatConversation) {
        val avatar = ImUserEngine.avatar(item.peer).ifEmpty { item.avatar.orEmpty() }
        ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(avatar), holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, ImUserEngine.name(item.peer).ifEmpty { item.name.orEmpty() }.ifEmpty { item.peer })
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_unread, item.unread.toString())
            .setGone(R.id.tv_unread, item.unread == 0)
    }
}

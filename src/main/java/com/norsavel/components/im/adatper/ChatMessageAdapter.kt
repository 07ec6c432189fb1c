/*
 * Binds one ChatMessage per row of item_im_message; item.mine alone decides the row gravity, the
 * text colour and the bubble background, and ContextProvider turns each colour resource into a
 * colour value.
 */
package com.norsavel.components.im.adatper

import android.view.Gravity
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.components.im.R
import com.norsavel.components.im.storage.bean.ChatMessage

/**
 * Messages of a chat: mine on the right in the theme colour, the other side's on the left.
 */
class ChatMessageAdapter : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_im_message) {
    /**
     * Each property is set for both values of mine, so a recycled row keeps nothing of the message
     * it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        (holder.itemView as LinearLayout).gravity = if (item.mine) Gravity.END else Gravity.START
        holder.setText(R.id.tv_content, item.content)
            .setTextColor(R.id.tv_content, ContextProvider.getColor(if (item.mine) R.color.white else R.color.font_black))
            .setBackgroundColor(R.id.tv_content, ContextProvider.getColor(if (item.mine) R.color.color_theme else R.color.color_gray_F3))
    }
}

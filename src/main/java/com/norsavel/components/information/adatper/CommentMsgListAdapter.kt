/*
 * Binds each comment notification to a row: the commenter's avatar and name, the thumbnail of the
 * thread commented on, a label with relative time, and the comment text. LoadMoreModule lets the
 * hosting list page in more results through this adapter.
 */
package com.norsavel.components.information.adatper

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.CommentMsgBean

class CommentMsgListAdapter :
    BaseQuickAdapter<CommentMsgBean, BaseViewHolder>(R.layout.item_msg_comment_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommentMsgBean) {
        // Both image branches clear the ImageView when the URL is empty or null, so a recycled row
        // never keeps the previous item's picture.
        if (!TextUtils.isEmpty(item.user.avatarUrl)) {
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(item.user.avatarUrl),
                holder.getView(R.id.iv_avatar)
            )
        } else {
            holder.setImageDrawable(R.id.iv_avatar, null)
        }
        // thread may be null here; a null thread gives a null thumb, so this takes the clearing
        // branch.
        if (!TextUtils.isEmpty(item.thread?.thumb)) {
            ImageLoadUtil.loadPhoto(
                context,
                Uri.parse(item.thread?.thumb),
                holder.getView(R.id.iv_image)
            )
        } else {
            holder.setImageDrawable(R.id.iv_image, null)
        }
        // The tips text is the label, three spaces, then the relative time. The 1000L literal
        // makes the product a Long.
        holder.setText(R.id.tv_name, item.user.userName)
            .setText(
                R.id.tv_tips,
                (if (item.thread?.type == 1)
                    ContextProvider.getString(R.string.mine_msg_comment_for_dynamic)
                else
                    ContextProvider.getString(R.string.mine_msg_comment_for_dynamic_video)
                        ) + "   " + DateUtil.timeCompare(item.create_time * 1000L)
            )
            .setText(R.id.tv_content, item.content)
        // Only type 1 hides the video tag. Any other type, or a null thread, shows it along with
        // the video wording above.
        if (item.thread?.type == 1) {
            holder.setGone(R.id.tv_video_tags, true)
        } else {
            holder.setVisible(R.id.tv_video_tags, true)
        }

    }
}

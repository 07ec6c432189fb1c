/*
 * Binds each like notification row: the liker's avatar and name, the liked thread's thumbnail and
 * title, an absolute timestamp, and a line of text chosen by thread type.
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
import com.norsavel.components.information.storage.bean.LikeMsgBean

class LikeMsgListAdapter : BaseQuickAdapter<LikeMsgBean, BaseViewHolder>(R.layout.item_like_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LikeMsgBean) {
        // An empty or null URL clears the image instead of loading one, so recycled rows don't
        // show an old picture.
        if (!TextUtils.isEmpty(item.user.avatarUrl)) {
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(item.user.avatarUrl),
                holder.getView(R.id.iv_avatar)
            )
        } else {
            holder.setImageDrawable(R.id.iv_avatar, null)
        }
        if (!TextUtils.isEmpty(item.thread.thumb)) {
            ImageLoadUtil.loadPhoto(
                context,
                Uri.parse(item.thread.thumb),
                holder.getView(R.id.iv_image)
            )
        } else {
            holder.setImageDrawable(R.id.iv_image, null)
        }
        // create_time times 1000L is formatted as yyyy-MM-dd HH:mm, an absolute date rather than
        // the relative time the comment list uses.
        holder.setText(R.id.tv_name, item.user.userName)
            .setText(R.id.tv_time, DateUtil.formatDateTime(item.create_time * 1000L, "yyyy-MM-dd HH:mm"))
            .setText(
                R.id.tv_content, if (item.thread.type == 1)
                    ContextProvider.getString(R.string.mine_msg_like_for_dynamic)
                else
                    ContextProvider.getString(R.string.mine_msg_like_for_dynamic_video)
            )
            .setText(R.id.tv_dynamic_content, item.thread.title)

    }

}

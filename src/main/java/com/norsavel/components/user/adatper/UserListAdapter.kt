/*
 * Binds UserListInfo rows for a user list: the avatar, nickname and two count labels, plus a
 * follow button styled like the follow list's one and hidden for the signed-in user.
 * LoadMoreModule lets more pages of rows be added.
 */
package com.norsavel.components.user.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.user.R
import com.norsavel.components.user.storage.bean.UserListInfo

class UserListAdapter :
    BaseQuickAdapter<UserListInfo, BaseViewHolder>(R.layout.item_user_simple_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserListInfo) {
        ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(item.avatar),
            holder.getView(R.id.iv_avatar))
        // tv_follow shows fan_count and tv_followed shows star_count, each as the localized title,
        // then " : ", then the number, e.g. "<title> : 12".
        holder.setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_follow,
                ContextProvider.getString(R.string.user_follow_title) + " : " + item.fan_count)
            .setText(R.id.tv_followed,
                ContextProvider.getString(R.string.user_followed_title) + " : " + item.star_count)
        val v = holder.getView<CornerRoundView>(R.id.v_btn_layout)
        if (item.id == GlobalSpEngine.userId) {
            holder.setGone(R.id.tv_btn, true)
        } else {
            // A reused holder may have hidden the button for the current user, so it is shown
            // explicitly for everyone else.
            holder.setVisible(R.id.tv_btn, true)
            // Only a value of 1 counts as followed; any other value, including 0, takes the
            // not-followed styling.
            if (item.star_already == 1) {
                //followed
                holder.setText(R.id.tv_btn, ContextProvider.getString(R.string.user_followed_btn_text))
                    .setTextColor(R.id.tv_btn, ContextProvider.getColor(R.color.color_gray_95))
                v.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            } else {
                //not follow
                holder.setText(R.id.tv_btn, ContextProvider.getString(R.string.user_follow_btn_text))
                    .setTextColor(R.id.tv_btn, ContextProvider.getColor(R.color.color_theme))
                v.setRoundStrokeColor(ContextProvider.getColor(R.color.color_theme))
            }
        }
    }
}

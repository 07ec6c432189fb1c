/*
 * Binds each UserInfo row of a paged follow list. It fills in the avatar and nickname, then styles
 * the follow button from the item's star_already flag, or hides it when the row is the signed-in
 * user (matched against GlobalSpEngine.userId). LoadMoreModule lets the list append further pages.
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
import com.norsavel.components.user.storage.bean.UserInfo

class FollowListAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_follow_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(item.avatar),
            holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.nickname)
        // The rounded container behind the button draws the stroke, so its colour changes together
        // with the label's text colour to keep both in the same state.
        val v = holder.getView<CornerRoundView>(R.id.v_btn_layout)
        if (item.id == GlobalSpEngine.userId) {
            holder.setGone(R.id.tv_btn, true)
        } else {
            // Rows are reused, so the button must be shown again here; otherwise a row once bound
            // to the current user would keep it hidden.
            holder.setVisible(R.id.tv_btn, true)
            //0 is no,1 is yes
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

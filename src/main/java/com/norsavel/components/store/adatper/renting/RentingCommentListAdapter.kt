/*
 * Binds one review row with the reviewer's avatar and name, the posting date, the text, a star
 * rating and up to three photos. Rows are recycled, so each branch sets or clears every view it
 * touches, and a row never shows a previous review's avatar or photos.
 */
package com.norsavel.components.store.adatper.renting

import android.net.Uri
import android.text.TextUtils
import android.widget.RatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.RentingCommentBean

class RentingCommentListAdapter :
    BaseQuickAdapter<RentingCommentBean, BaseViewHolder>(R.layout.item_renting_comment_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RentingCommentBean) {
        // Clearing the avatar when the URL is empty stops a recycled row from showing the last
        // reviewer's picture.
        if (!TextUtils.isEmpty(item.user.avatarUrl))
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(item.user.avatarUrl),
                holder.getView(R.id.iv_avatar)
            )
        else holder.setImageDrawable(R.id.iv_avatar, null)
        // The timestamp is converted to Long and multiplied by 1000 because the formatter takes
        // milliseconds, so 1,000 seconds becomes 1,000,000 ms before it is formatted as a date.
        holder.setText(R.id.tv_name, item.user.userName)
            .setText(
                R.id.tv_time,
                DateUtil.formatDateTime(item.create_time.toLong() * 1000, "yyyy-MM-dd")
            )
            .setText(R.id.tv_content, item.content)
        holder.getView<RatingBar>(R.id.star_rating).rating = item.score.toFloat()
        val pictureList = item.picture
        // A null or empty picture list removes the whole photo block with GONE, so it takes no
        // space in the row.
        if (pictureList.isNullOrEmpty()) {
            holder.setGone(R.id.v_image_layout, true)
        } else {
            // The block must be shown again here because a recycled row may have been hidden by
            // the branch above.
            holder.setVisible(R.id.v_image_layout, true)
            holder.setVisible(R.id.iv_image1, true)
            ImageLoadUtil.loadPhoto(
                context, Uri.parse(pictureList[0]), holder.getView(R.id.iv_image1)
            )
            // The photo slots follow the list size: 1 picture shows only slot 1, 2 pictures show
            // slots 1 and 2, and 3 or more show all three. Pictures after the third are never
            // shown.
            if (pictureList.size > 1) {
                holder.setVisible(R.id.iv_image2, true)
                ImageLoadUtil.loadPhoto(
                    context, Uri.parse(pictureList[1]), holder.getView(R.id.iv_image2)
                )
                if (pictureList.size > 2) {
                    holder.setVisible(R.id.iv_image3, true)
                    ImageLoadUtil.loadPhoto(
                        context,Uri.parse(pictureList[2]),holder.getView(R.id.iv_image3)
                    )
                } else holder.setVisible(R.id.iv_image3, false)
            } else {
                // With only one picture, slots 2 and 3 are hidden. In this adapter library,
                // setVisible(false) makes a view invisible but keeps its layout space.
                holder.setVisible(R.id.iv_image2, false)
                holder.setVisible(R.id.iv_image3, false)
            }
        }
    }
}

/*
 * Renders the doctor's list of paid consultations, paged through LoadMoreModule. Each row shows
 * the asker's avatar and nickname, the creation time, the question text and the price. It also
 * shows up to three thumbnails from the question's picture list and a status badge picked by
 * order_status. The shared shadow style is applied to the row last.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.DoctorClientAskListInfo

class DoctorClientAskListAdapter :
    BaseQuickAdapter<DoctorClientAskListInfo, BaseViewHolder>(R.layout.item_doctor_client_ask_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DoctorClientAskListInfo) {
        // An empty or null avatar clears the image view, so a reused row does not show another
        // user's photo.
        if (!TextUtils.isEmpty(item.user.avatar)) {
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(item.user.avatar),
                holder.getView(R.id.iv_avatar)
            )
        } else {
            holder.setImageDrawable(R.id.iv_avatar, null)
        }
        // create_time is multiplied by 1000 before formatting, so it is a count of seconds handed
        // on as milliseconds; 1,700,000,000 becomes 1,700,000,000,000. The price text is
        // actual_price followed by the string resource suffix.
        holder.setText(R.id.tv_name, item.user.nickname)
            .setText(R.id.tv_time, DateUtil.formatDateTime(item.create_time * 1000L, "yyyy-MM-dd HH:mm"))
            .setText(R.id.tv_content, item.question.content)
            .setText(
                R.id.tv_money,
                item.actual_price + ContextProvider.getString(R.string.medical_doctor_client_ask_list_price)
            )
        // Thumbnails fill their slots in order. With two pictures, slots one and two load and slot
        // three is hidden. Pictures past the third are never shown.
        if (item.question.picture.isNotEmpty()) {
            holder.setVisible(R.id.v_image_layout, true)

            holder.setVisible(R.id.iv_image1, true)
            ImageLoadUtil.loadPhoto(
                context,
                Uri.parse(item.question.picture[0]),
                holder.getView(R.id.iv_image1)
            )

            if (item.question.picture.size > 1) {
                holder.setVisible(R.id.iv_image2, true)
                ImageLoadUtil.loadPhoto(
                    context,
                    Uri.parse(item.question.picture[1]),
                    holder.getView(R.id.iv_image2)
                )
            } else {
                holder.setVisible(R.id.iv_image2, false)
            }

            if (item.question.picture.size > 2) {
                holder.setVisible(R.id.iv_image3, true)
                ImageLoadUtil.loadPhoto(
                    context,
                    Uri.parse(item.question.picture[2]),
                    holder.getView(R.id.iv_image3)
                )
            } else {
                holder.setVisible(R.id.iv_image3, false)
            }

        } else {
            // With no pictures, the whole image block is removed from layout with setGone rather
            // than just made invisible.
            holder.setGone(R.id.v_image_layout, true)
        }
        val view = holder.getView<CornerRoundView>(R.id.bg_ask_status)
        // 201: consultation in progress, 401: consultation ended
        when (item.order_status) {
            201 -> {
                holder.setText(
                    R.id.btn_ask_status,
                    ContextProvider.getString(R.string.medical_doctor_client_ask_list_status_ing)
                )
                // An in-progress consultation gets white text on a red badge, while an ended one
                // (401) gets gray text on a light gray badge.
                holder.setTextColorRes(R.id.btn_ask_status, R.color.font_white)
                view.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36))
            }
            401 -> {
                holder.setText(
                    R.id.btn_ask_status,
                    ContextProvider.getString(R.string.medical_doctor_client_ask_list_status_end)
                )
                holder.setTextColorRes(R.id.btn_ask_status, R.color.color_gray_6B)
                view.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_gray_cc))
            }
        }
        ShadowDrawable.setDefaultShadow(holder.getView(R.id.v_shadow))
    }
}

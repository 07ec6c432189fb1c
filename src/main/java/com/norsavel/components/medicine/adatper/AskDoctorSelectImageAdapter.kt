/*
 * Binds the image grid of the quick ask screen. An item flagged isAddViewFlag acts as the add
 * tile, and every other item is a chosen image with a visible close icon.
 */
package com.norsavel.components.medicine.adatper

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.CornerImageView
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.AskViewImageSelectBean

class AskDoctorSelectImageAdapter :
    BaseQuickAdapter<AskViewImageSelectBean, BaseViewHolder>(R.layout.item_ask_doctor_quickly_select_image) {

    override fun convert(holder: BaseViewHolder, item: AskViewImageSelectBean) {
        val ivImage = holder.getView<CornerImageView>(R.id.iv_image)
        // The add tile hides the close icon and stretches a fixed drawable with FIT_XY.
        if (item.isAddViewFlag) {
            holder.setVisible(R.id.iv_close, false)
            ivImage.setImageResource(R.drawable.ic_doctor_select_pic)
            ivImage.scaleType = ImageView.ScaleType.FIT_XY

        } else {
            holder.setVisible(R.id.iv_close, true)
            // A chosen image is center-cropped and loaded at 80 dp by 80 dp. A null imageUri skips
            // the load.
            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            item.imageUri?.let {
                ImageLoadUtil.loadDefaultImage(
                    context,
                    it,
                    ivImage,
                    dpToPxOffset(80),
                    dpToPxOffset(80)
                )
            }
        }
    }
}

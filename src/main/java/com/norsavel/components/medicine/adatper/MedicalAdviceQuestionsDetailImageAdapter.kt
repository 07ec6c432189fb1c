/*
 * Shows question image URLs in a grid cell whose height follows how many images share a row.
 * convert picks the height from rowNum, applies it as full-width layout params on the image view,
 * then loads the URL into that view.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.CornerImageView
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R

class MedicalAdviceQuestionsDetailImageAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_medical_advice_questions_image) {

    /**
     * 单行图片数量 1、2、3
     */
    var rowNum = 1

    private var imageHeight = 0F

    override fun convert(holder: BaseViewHolder, item: String) {
        // Height in dp: rowNum 2 gives 170 and 3 gives 110. Any other value, including the default
        // 1, gives 345.
        imageHeight = when (rowNum) {
            2 -> {
                170F
            }
            3 -> {
                110F
            }
            else -> {
                345F
            }
        }

        // A null or empty URL skips both sizing and loading.
        if (!TextUtils.isEmpty(item)) {
            val view = holder.getView<CornerImageView>(R.id.iv_image)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPxOffset(imageHeight)
            )
            view.layoutParams = params
            ImageLoadUtil.loadPhoto(context, Uri.parse(item), holder.getView(R.id.iv_image))
        }
    }
}

/*
 * Renders each category as a pill whose colors show whether it is the selected one. The adapter
 * keeps a single selectId, and convert compares it with each item's id to repaint the background,
 * stroke and text color. Callers therefore change selectId and then notify the adapter so rows
 * redraw.
 */
package com.norsavel.components.medicine.adatper

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.CateBean

class MedicalAdviceQuestionsCateAdapter :
    BaseQuickAdapter<CateBean, BaseViewHolder>(R.layout.item_medical_advice_questions_cate) {


    /**
     * Id of the selected category. At -1 no item matches unless a CateBean carries id -1.
     */
    var selectId = -1

    override fun convert(holder: BaseViewHolder, item: CateBean) {
        holder.setText(R.id.tv_name, item.name)
        val corner = holder.getView<CornerRoundView>(R.id.v_background)
        if (selectId == item.id) {
            corner.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
            corner.setRoundStrokeSize(0F)
            corner.setRoundStrokeColor(Color.TRANSPARENT)
            holder.setTextColorRes(R.id.tv_name, R.color.font_white)
        } else {
            corner.setRoundBackgroundColor(Color.TRANSPARENT)
            corner.setRoundStrokeSize(1F)
            corner.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_ED))
            holder.setTextColorRes(R.id.tv_name, R.color.color_gray_6B)
        }
    }
}

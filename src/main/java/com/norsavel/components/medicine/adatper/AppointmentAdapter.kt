/*
 * Binds the appointment options on the doctor detail screen. Each row shows a name, an icon and a
 * button label, and the item's clickable flag picks between a theme-colored and a gray look.
 */
package com.norsavel.components.medicine.adatper

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.AppointmentBean

class AppointmentAdapter : BaseQuickAdapter<AppointmentBean, BaseViewHolder>(R.layout.item_doctor_detail_appointment){
    override fun convert(holder: BaseViewHolder, item: AppointmentBean) {
        holder.setText(R.id.tv_name,item.name)
        holder.setImageResource(R.id.iv_icon,item.icon)
        holder.setText(R.id.tv_btn_text,item.btnName)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // Clickable items get the theme color on the button outline, the label and the icon tint.
        // Other items get gray, and their icon tint is cleared so a reused row never keeps the
        // previous item's tint.
        if(item.clickable){
            holder.getView<CornerRoundView>(R.id.v_btn_layout).setRoundStrokeColor(ContextProvider.getColor(R.color.color_theme))
            holder.setTextColor(R.id.tv_btn_text,ContextProvider.getColor(R.color.color_theme))
            ivIcon.setColorFilter(ContextProvider.getColor(R.color.color_theme))
        }else{
            holder.getView<CornerRoundView>(R.id.v_btn_layout).setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            holder.setTextColor(R.id.tv_btn_text,ContextProvider.getColor(R.color.color_gray_95))
            ivIcon.clearColorFilter()
        }
    }
}

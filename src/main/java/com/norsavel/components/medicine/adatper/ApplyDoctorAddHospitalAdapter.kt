/*
 * Binds each hospital entry of the doctor application form to a row with a checkbox and a name,
 * where the checkbox mirrors the entry's isSelect flag.
 */
package com.norsavel.components.medicine.adatper

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.AddHospitalBean

class ApplyDoctorAddHospitalAdapter :
    BaseQuickAdapter<AddHospitalBean, BaseViewHolder>(R.layout.item_apply_doctor_add_hospital) {

    override fun convert(holder: BaseViewHolder, item: AddHospitalBean) {
        holder.getView<MaterialCheckBox>(R.id.cb_check).isChecked = item.isSelect
        // An entry with a null or empty name becomes the add-hospital prompt in the theme color. A
        // named entry shows its name in black. Both branches set the color because rows are
        // reused.
        if(TextUtils.isEmpty(item.name)){
            holder.setText(R.id.tv_name,R.string.doctor_apply_add_hospital)
            holder.setTextColor(R.id.tv_name,ContextProvider.getColor(R.color.color_theme))
        }else{
            holder.setText(R.id.tv_name,item.name)
            holder.setTextColor(R.id.tv_name,ContextProvider.getColor(R.color.font_black))
        }
    }
}

/*
 * Binds each HospitalBean's name into tv_name and nothing else; implementing LoadMoreModule lets
 * the owner attach paging through the adapter library.
 */
package com.norsavel.components.medicine.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.HospitalBean

/**
 * Hospitals by name; a tap opens the hospital by its id.
 */
class HospitalListAdapter :
    BaseQuickAdapter<HospitalBean, BaseViewHolder>(R.layout.item_medicine_hospital_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HospitalBean) {
        holder.setText(R.id.tv_name, item.name)
    }
}

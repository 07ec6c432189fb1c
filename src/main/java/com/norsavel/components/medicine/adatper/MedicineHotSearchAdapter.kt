package com.norsavel.components.medicine.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.CateBean

/**
 * Hot search words, one tag each; a tap puts the word in the search box.
 */
class MedicineHotSearchAdapter : BaseQuickAdapter<CateBean, BaseViewHolder>(R.layout.item_doctor_tag) {

    override fun convert(holder: BaseViewHolder, item: CateBean) {
        holder.setText(R.id.tv_tag, item.name)
    }
}

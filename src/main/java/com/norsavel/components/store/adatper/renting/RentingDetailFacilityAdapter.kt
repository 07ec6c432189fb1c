/*
 * Binds each facility string into tv_name exactly as given, one row per list entry, with no
 * formatting or filtering.
 */
package com.norsavel.components.store.adatper.renting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.store.R

/**
 * The apartment's facilities, one name a row.
 */
class RentingDetailFacilityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_renting_detail_facility) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}

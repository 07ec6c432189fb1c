/*
 * Lists petitioners in a paged list, writing each entry's real_name and mobile into an
 * item_petitioner_list row; it keeps no state.
 */
package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.PetitionerInfo

class PricingPetitionerListAdapter :
    BaseQuickAdapter<PetitionerInfo, BaseViewHolder>(R.layout.item_petitioner_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PetitionerInfo) {
        holder.setText(R.id.tv_name, item.real_name)
            .setText(R.id.tv_phone, item.mobile)
    }


}

/*
 * Renders pricing plan search results with paging support from LoadMoreModule. Each row shows a
 * thumbnail, the plan name, the name of its hospital and the price.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.PlanInfo

class SearchMedicinePricingListAdapter :
    BaseQuickAdapter<PlanInfo, BaseViewHolder>(R.layout.item_medicine_pricing_list_search),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PlanInfo) {
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.thumb), holder.getView(R.id.iv_image))
        // The price is appended to the ¥ sign as it is, so a price of 199 shows as ¥199.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_hospital, item.hospital.name)
            .setText(R.id.tv_money, "¥" + item.price)
    }
}

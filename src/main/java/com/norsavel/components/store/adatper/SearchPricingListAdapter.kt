/*
 * Binds each search result to a paged row with a thumbnail, name, hospital name and a "¥" price;
 * LoadMoreModule lets the list load further pages.
 */
package com.norsavel.components.store.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.PricingBean

class SearchPricingListAdapter :
    BaseQuickAdapter<PricingBean, BaseViewHolder>(R.layout.item_pricing_list_search), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PricingBean) {
        val imagUri = Uri.parse(item.thumb)
        ImageLoadUtil.loadPhoto(context, imagUri, holder.getView(R.id.iv_image))
        // Reads item.hospital.name directly, so each result needs its hospital set.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_hospital, item.hospital.name)
            .setText(R.id.tv_money, "¥" + item.price)
    }
}

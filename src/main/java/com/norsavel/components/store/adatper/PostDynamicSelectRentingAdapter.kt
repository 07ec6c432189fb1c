/*
 * Binds rental listings to selectable rows with title, address and price. A row is tagged when its
 * id is in the shared DynamicPostSelectGoodsManager.selectRentingList.
 */
package com.norsavel.components.store.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.RentingBean
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager

class PostDynamicSelectRentingAdapter :
    BaseQuickAdapter<RentingBean, BaseViewHolder>(R.layout.item_select_renting_goods),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RentingBean) {
        val uri = Uri.parse(item.thumb)
        ImageLoadUtil.loadPhoto(context, uri, holder.getView(R.id.iv_image))
        // Selection is checked by id on every bind, so changing the shared list needs an adapter
        // refresh to update the tags. setGone(false) shows the tag.
        if (DynamicPostSelectGoodsManager.selectRentingList.contains(item.id)) {
            holder.setGone(R.id.iv_tag, false)
        } else {
            holder.setGone(R.id.iv_tag, true)
        }
        // Price is prefixed with ¥, so 1500 shows as ¥1500.
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_address, item.address)
            .setText(R.id.tv_money, "¥" + item.price)
    }
}

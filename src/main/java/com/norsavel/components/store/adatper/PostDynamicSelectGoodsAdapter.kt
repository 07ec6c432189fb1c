/*
 * Binds goods to selectable rows and shows a tag on each row whose id is in the shared
 * DynamicPostSelectGoodsManager.selectGoodsList.
 */
package com.norsavel.components.store.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsBean
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager

class PostDynamicSelectGoodsAdapter :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_select_recommend_goods),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val uri = Uri.parse(item.thumb)
        ImageLoadUtil.loadPhoto(context, uri, holder.getView(R.id.iv_image))
        // Selection is checked by id against the shared list on every bind, so after the list
        // changes the adapter must be refreshed for tags to follow. setGone(false) shows the tag
        // and true hides it.
        if (DynamicPostSelectGoodsManager.selectGoodsList.contains(item.id)) {
            holder.setGone(R.id.iv_tag, false)
        } else {
            holder.setGone(R.id.iv_tag, true)
        }
        // Price gets a ¥ prefix, so 12.5 shows as ¥12.5.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_money, "¥" + item.price)
    }
}

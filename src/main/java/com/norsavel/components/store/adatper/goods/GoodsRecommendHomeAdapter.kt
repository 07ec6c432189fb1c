/*
 * Binds a recommended product's name, price and thumbnail into one cell.
 */
package com.norsavel.components.store.adatper.goods

import android.net.Uri
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.RecommendInfo

class GoodsRecommendHomeAdapter :
    BaseQuickAdapter<RecommendInfo, BaseViewHolder>(R.layout.item_store_recommend_goods) {
    override fun convert(holder: BaseViewHolder, item: RecommendInfo) {
        // The price is "¥" prepended to item.price as given, with no formatting.
        holder.setText(R.id.tv_goods_name, item.name).setText(R.id.tv_price, "¥" + item.price)
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.thumb), holder.getView<ImageView>(R.id.iv_image))
    }

}

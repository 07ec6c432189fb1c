/*
 * Binds a product cell in a category list with image, name, price, struck-through original price
 * and monthly sales, and supports paging through LoadMoreModule.
 */
package com.norsavel.components.store.adatper.goods

import android.graphics.Paint
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsListInfo

class HomeGoodsCateListAdapter :
    BaseQuickAdapter<GoodsListInfo, BaseViewHolder>(R.layout.item_home_goods_cate_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsListInfo) {
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.thumb), holder.getView<ImageView>(R.id.iv_image))
        // The original price joins a localised prefix, "¥" and the raw value; the sales line fills
        // month_sale_count into the store_view_goods_sela_num pattern, which must hold a matching
        // placeholder.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_price, "¥" + item.price).setText(
            R.id.tv_original_price,
            ContextProvider.getString(R.string.store_view_goods_original_price) + "¥" + item.original_price
        ).setText(
            R.id.tv_sela_count,
            String.format(ContextProvider.getString(R.string.store_view_goods_sela_num), item.month_sale_count)
        )
        // setPaintFlags replaces all flags, so anti-aliasing is passed along with strike-through,
        // and both are reapplied on every bind.
        holder.getView<TextView>(R.id.tv_original_price)
            .setPaintFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
    }
}

/*
 * Binds a product card with image, name, price and monthly sales, then applies a shadow to the
 * card's v_shadow view.
 */
package com.norsavel.components.store.adatper.goods

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsBean

class HomeGoodsListAdapter :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_list) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.thumb), holder.getView<ImageView>(R.id.iv_image))
        // The sales text comes from String.format on a resource pattern, so that pattern must
        // accept month_sale_count.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_money, "¥" + item.price)
            .setText(
                R.id.tv_sela_num,
                String.format(ContextProvider.getString(R.string.store_view_goods_sela_num), item.month_sale_count)
            )
        // Applied on every bind, so recycled cards get the shadow again.
        ShadowDrawable.setDefaultShadow(holder.getView<View>(R.id.v_shadow), false, 2f)

    }


}

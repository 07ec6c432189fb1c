/*
 * Binds each selected cart line on an apply or checkout list to a row with its thumbnail, goods
 * name, "¥" price, SKU name and a "×" count.
 */
package com.norsavel.components.store.adatper.goods

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsCartBean

class GoodsApplySkuListAdapter : BaseQuickAdapter<GoodsCartBean, BaseViewHolder>(
    R.layout.item_goods_apply_sku_list
) {
    override fun convert(holder: BaseViewHolder, item: GoodsCartBean) {
        // A blank thumb clears the image so a recycled row doesn't keep the previous item's
        // picture.
        if (!TextUtils.isEmpty(item.thumb)) {
            val imagUri = Uri.parse(item.thumb)
            ImageLoadUtil.loadPhoto(context,imagUri, holder.getView(R.id.iv_image))
        } else {
            holder.setImageDrawable(R.id.iv_image, null)
        }

        holder.setText(R.id.tv_title,item.goods_name)
            .setText(R.id.tv_price,"¥" + item.price)
            .setText(R.id.tv_sku_name,item.goods_sku_name)
            .setText(R.id.tv_count,"×" + item.number)
    }
}

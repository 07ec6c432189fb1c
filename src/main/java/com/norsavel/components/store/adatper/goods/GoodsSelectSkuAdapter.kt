/*
 * Lists SKU options as chips and redraws each one on bind: the chip whose id equals selectId gets
 * the highlight background and text colours, and every other chip gets the neutral ones.
 */
package com.norsavel.components.store.adatper.goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.SkuBean

class GoodsSelectSkuAdapter :
    BaseQuickAdapter<SkuBean, BaseViewHolder>(R.layout.item_goods_select_sku){
    /**
     * A plain field, so changing it redraws nothing until the caller notifies the adapter; with
     * the default 0, only an SKU whose id is 0 is highlighted.
     */
    var selectId:Int=0
    override fun convert(holder: BaseViewHolder, item: SkuBean) {
        holder.setText(R.id.tv_select, item.name)
        var v: CornerRoundView = holder.getView(R.id.v_select_bg);
        if (selectId == item.id) {
            v.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36_10))
            holder.setTextColor(R.id.tv_select, ContextProvider.getColor(R.color.color_red_F94D36))
        } else {
            v.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_gray_E2_30))
            holder.setTextColor(R.id.tv_select, ContextProvider.getColor(R.color.font_black))

        }

    }
}

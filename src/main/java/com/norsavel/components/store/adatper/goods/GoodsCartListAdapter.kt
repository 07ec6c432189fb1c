/*
 * Binds cart rows and tracks checked items in checkMap by item id, drawing a red filled check for
 * checked rows and a grey outline otherwise. Each row shows the thumbnail, names, price,
 * struck-through original price and quantity. showBtn decides whether the quantity controls are
 * shown. Callers change checkMap or showBtn and then must rebind for the rows to update.
 */
package com.norsavel.components.store.adatper.goods

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsCartBean
import java.util.HashMap

class GoodsCartListAdapter : BaseQuickAdapter<GoodsCartBean, BaseViewHolder>(R.layout.item_goods_cart) {
    /**
     * A row counts as checked only while its id is a key here; the adapter itself never adds or
     * removes entries.
     */
    val checkMap = HashMap<Int,GoodsCartBean>()
    var showBtn = true
    override fun convert(holder: BaseViewHolder, item: GoodsCartBean) {
        val view = holder.getView<CornerRoundView>(R.id.cb_check_layout);
        // Checked rows drop the stroke and fill red; unchecked rows get a grey stroke on white.
        if (checkMap.containsKey(item.id)) {
            view.setRoundStrokeColor(Color.TRANSPARENT)
            view.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36))
        } else {
            view.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            view.setRoundBackgroundColor(Color.WHITE)
        }

        val imagUri = Uri.parse(item.thumb)
        ImageLoadUtil.loadPhoto(context, imagUri, holder.getView(R.id.iv_image))
        holder.setText(R.id.tv_name,item.goods_name)
            .setText(R.id.tv_sku_name,item.goods_sku_name)
            .setText(R.id.tv_price,"¥" + item.price)
            .setText(R.id.tv_original_price,"¥" + item.original_price)
            .setText(R.id.tv_count,item.number.toString())

        // The paint flags are set on every bind, replacing any other flags the TextView had, to
        // keep the strike-through.
        holder.getView<TextView>(R.id.tv_original_price).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        // Hidden controls use gone, so they take no space in the row.
        if (showBtn) {
            holder.setVisible(R.id.v_num_layout,true)
        } else {
            holder.setGone(R.id.v_num_layout,true)
        }
    }
}

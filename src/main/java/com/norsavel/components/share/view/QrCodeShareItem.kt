/*
 * A grid cell for the share sheet: it paints a white background, fills the ItemShareBinding with
 * the title text and the drawable resource dwId, and forwards a tap to the call lambda.
 */
package com.norsavel.components.share.view

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.norsavel.base.common.widget.recyleView.item.BaseItem
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.components.share.R
import com.norsavel.components.share.databinding.ItemShareBinding

class QrCodeShareItem(
    var title: String, var dwId: Int,
    var call: (((Int)) -> Unit)
) :
    CommonItem<QrCodeShareItem>(R.layout.item_share) {

    init {
        setBackgroundColor(ColorUtils.getColor(R.color.white))
        setOnItemClickListener(object : BaseItem.OnItemClickListener<QrCodeShareItem> {
            override fun onItemClick(holder: ItemViewHolder, item: QrCodeShareItem, position: Int) {
                // The lambda gets the adapter position, not the item, so a caller that needs the
                // item must keep its own reference.
                call.invoke(position)
            }
        })
    }

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        // getBinding yields null when the item view was not inflated through data binding; the
        // cell then keeps its layout defaults.
        DataBindingUtil.getBinding<ItemShareBinding>(holder.itemView)?.apply {
            tvName.text = title
            ivIcon.setImageDrawable(ResourceUtils.getDrawable(dwId))
        }
    }
}

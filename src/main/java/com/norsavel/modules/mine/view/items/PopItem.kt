/*
 * Shows one title in a pop-up list. The title gets the theme colour when its position equals sort,
 * the index passed in as the current choice. A tap recolours the text view kept from the latest
 * bind and then reports the position through the callback.
 */
package com.norsavel.modules.mine.view.items

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.norsavel.base.common.widget.recyleView.item.BaseItem
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemPopBinding

class PopItem(
    private val title: String,
    private val sort: Int,
    call: (posi: Int) -> Unit
) : CommonItem<PopItem>(R.layout.item_pop) {

    /**
     * Set on each bind; null before the first bind or when the binding is missing.
     */
    private var mTvTitlePop: TextView? = null

    init {
        this.setOnItemClickListener(object : BaseItem.OnItemClickListener<PopItem> {
            override fun onItemClick(holder: ItemViewHolder?, item: PopItem?, position: Int) {
                mTvTitlePop?.setTextColor(ColorUtils.getColor(R.color.color_theme))
                call.invoke(position);
            }
        })
    }

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        val binding: ItemPopBinding? = DataBindingUtil.getBinding(holder.itemView)

        this.mTvTitlePop = binding?.tvTitlePop
        mTvTitlePop?.text = title
        // keep the view's original colours so a recycled row can be restored
        val defaultColors = mTvTitlePop?.let { tv ->
            tv.getTag(R.layout.item_pop) as? ColorStateList
                ?: tv.textColors.also { tv.setTag(R.layout.item_pop, it) }
        }
        // highlight the currently selected entry
        if (position == sort) {
            mTvTitlePop?.setTextColor(ColorUtils.getColor(R.color.color_theme))
        } else if (defaultColors != null) {
            // Restoring the cached colours from the tag undoes the theme colour that an earlier
            // bind or tap may have left on this recycled view.
            mTvTitlePop?.setTextColor(defaultColors)
        }
    }
}

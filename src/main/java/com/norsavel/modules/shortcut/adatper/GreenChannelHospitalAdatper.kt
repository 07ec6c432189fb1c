/*
 * Binds green-channel hospital rows, showing each row's name, a picture loaded from the item's URI
 * and up to four coloured tag labels. convert hides every tag view first, then calls setTag for
 * each tag by its position, which shows and styles that view.
 */
package com.norsavel.modules.shortcut.adatper

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.databinding.ItemGreenChannelHospitalBinding
import com.norsavel.modules.shortcut.storage.bean.GreenChannelHospital
import com.ruffian.library.widget.RTextView

class GreenChannelHospitalAdatper : BaseQuickAdapter<GreenChannelHospital, BaseViewHolder>(R.layout.item_green_channel_hospital), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GreenChannelHospital) {
        DataBindingUtil.bind<ItemGreenChannelHospitalBinding>(holder.itemView)?.let {
            it.tvName.text = item.name

            val path = Uri.parse(item.picture)

            ImageLoadUtil.loadAvatarPhoto(context, path, holder.getView<ImageView>(R.id.iv_picture))
            // Hide all four first because a reused row would otherwise keep the last item's tags.
            // A row with two tags then shows only tvTag1 and tvTag2.
            setGone(it.tvTag1)
            setGone(it.tvTag2)
            setGone(it.tvTag3)
            setGone(it.tvTag4)
            // A tag at index 4 or higher matches no branch, so it is not shown.
            item.tags.withIndex().forEach { (index, tag) ->
                when (index) {
                    0 -> setTag(it.tvTag1, tag.name, tag.text_color, tag.background_color)
                    1 -> setTag(it.tvTag2, tag.name, tag.text_color, tag.background_color)
                    2 -> setTag(it.tvTag3, tag.name, tag.text_color, tag.background_color)
                    3 -> setTag(it.tvTag4, tag.name, tag.text_color, tag.background_color)
                }
            }
        }

    }

    fun setTag(rTextView: RTextView, name: String, textColor: String, bgColor: String) {
        setVisible(rTextView)
        val helper = rTextView.helper
        rTextView.text = name
        // The colours come without the leading hash, so one is added. For example, "FF0000"
        // becomes "#FF0000". Color.parseColor throws IllegalArgumentException on a malformed
        // value.
        rTextView.setTextColor(Color.parseColor("#$textColor"))
        helper.backgroundColorNormal = Color.parseColor("#$bgColor")
    }
}

/*
 * Binds green-channel hospitals to item_hospital rows through data binding. convert sets the name
 * and picture, then hides all four tag views. It passes each of the first four tags to setTag,
 * which shows one view and colours it from hex strings.
 */
package com.norsavel.components.store.adatper

import android.graphics.Color
import android.net.Uri
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.storage.bean.GreenChannelHospital
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ItemHospitalBinding
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.helper.RTextViewHelper

class PolicyServiceHospitalAdapter : BaseQuickAdapter<GreenChannelHospital, BaseViewHolder>(
    R.layout.item_hospital
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GreenChannelHospital) {
        // If bind returns null, the apply block is skipped and nothing in the row is updated.
        DataBindingUtil.bind<ItemHospitalBinding>(holder.itemView)?.apply {
            tvName.text = item.name
            val uri=Uri.parse(item.picture)
            ImageLoadUtil.loadAvatarPhoto(context,uri,ivPicture)
            // Tags are hidden first, so a reused row shows no more tags than this item has. Tags
            // past index 3 match no branch and are not shown.
            tvTag1.setGone()
            tvTag2.setGone()
            tvTag3.setGone()
            tvTag4.setGone()
            item.tags.forEachIndexed { index, tag ->
                when (index) {
                    0 -> setTag(tvTag1, tag.name, tag.text_color, tag.background_color)
                    1 -> setTag(tvTag2, tag.name, tag.text_color, tag.background_color)
                    2 -> setTag(tvTag3, tag.name, tag.text_color, tag.background_color)
                    3 -> setTag(tvTag4, tag.name, tag.text_color, tag.background_color)
                }
            }
        }
    }

    /**
     * Colours come without a leading #, which is added here, so 333333 becomes #333333.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
     * malformed colour makes the bind fail.
     */
    fun setTag(
        rTextView: RTextView,
        name: String,
        textColor: String,
        bgColor: String
    ) {
        rTextView.setVisible()
        val helper: RTextViewHelper = rTextView.helper
        rTextView.text = name
        rTextView.setTextColor(Color.parseColor("#$textColor"))
        helper.setBackgroundColorNormal(Color.parseColor("#$bgColor"))
    }


}

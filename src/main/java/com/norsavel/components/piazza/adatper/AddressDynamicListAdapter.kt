/*
 * Binds each location-feed entry to a list row inside a load-more list: it loads the cover and
 * avatar images, shows the play badge for video entries, and fills in the title, user name and
 * distance text. The distance is turned into a unit-suffixed string by formatDistance. A shadow is
 * applied to the row background.
 */
package com.norsavel.components.piazza.adatper

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.AutoHeightImageView
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

class AddressDynamicListAdapter :
    BaseQuickAdapter<PiazzaListBean, BaseViewHolder>(R.layout.item_address_dynamic_list),
    LoadMoreModule {
    /**
     * Cap on the cover's height, converted once per adapter from 600 dp to pixels and given to
     * every row's AutoHeightImageView.
     */
    private val maxImageHeight = 600.dpToPxOffset()
    override fun convert(holder: BaseViewHolder, item: PiazzaListBean) {
        val iv_cover = holder.getView<AutoHeightImageView>(R.id.iv_cover)
        iv_cover.setMaxImageHeight(maxImageHeight)
        ImageLoadUtil.loadPhotoRetain(
            context,
            Uri.parse(item.imageUrl),
            holder.getView(R.id.iv_cover),
            500,
        )
        ImageLoadUtil.loadAvatarPhoto(
            context,
            Uri.parse(item.userAvatarUrl),
            holder.getView(R.id.iv_avatar),
        )
        // The play badge is shown only for video entries and hidden for all other types, so a
        // recycled row never keeps a badge from an earlier item.
        if (item.type == PiazzaType.Video) {
            holder.setGone(R.id.v_play_icon, false)
        } else {
            holder.setGone(R.id.v_play_icon, true)
        }
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_address, formatDistance(item.distance))
        ShadowDrawable.setDefaultShadow(holder.getView<View>(R.id.v_bg), false, 0f, 3.5f)
    }

    /**
     * Treats the distance as kilometres. Below 1 it is scaled to metres, so 0.5 becomes "500.0m".
     * Otherwise it is kept as is, so 2.5 becomes "2.5km". Doubles are appended with their decimal
     * part, so whole values keep a trailing ".0".
     */
    private fun formatDistance(distance: Double): String {
        val buffer = StringBuffer()
        if (distance < 1) {
            buffer.append(distance * 1000)
            buffer.append("m")
        } else {
            buffer.append(distance)
            buffer.append("km")
        }
        return buffer.toString()
    }
}

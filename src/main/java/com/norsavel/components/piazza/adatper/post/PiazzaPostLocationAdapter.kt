/*
 * Binds each LxcPOILocationBean to a row of item_piazza_post_location, with the place name as
 * title and the address from its locationPointBean as subtitle.
 */
package com.norsavel.components.piazza.adatper.post

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telrenex.amap.storage.bean.LxcPOILocationBean
import com.norsavel.components.piazza.R

class PiazzaPostLocationAdapter : BaseQuickAdapter<LxcPOILocationBean,
        BaseViewHolder>(R.layout.item_piazza_post_location) {
    override fun convert(holder: BaseViewHolder, item: LxcPOILocationBean) {
        holder.setText(R.id.tv_title, item.placeName)
        holder.setText(R.id.tv_subtitle, item.locationPointBean.address)
    }
}

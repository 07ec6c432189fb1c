/*
 * Binds related goods into rows showing a thumbnail, a display name, the hospital name and a
 * yuan-prefixed price.
 */
package com.norsavel.components.piazza.adatper

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.RelateGoodInfo

class PiazzaDetailRelatePlanAdapter :
    BaseQuickAdapter<RelateGoodInfo, BaseViewHolder>(R.layout.item_piazza_relate_goods) {
    override fun convert(holder: BaseViewHolder, item: RelateGoodInfo) {
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.thumb), holder.getView(R.id.iv_image))
        // When the hospital is null or its name is empty, the title is shown. Otherwise the item's
        // name is shown.
        holder.setText(R.id.tv_name, if (TextUtils.isEmpty(item.hospital?.name)) item.title else item.name)
        holder.setText(R.id.tv_hospital, item.hospital?.name)
        // A price of 199 is rendered as "¥199".
        holder.setText(R.id.tv_money, "¥${item.price}")
    }
}

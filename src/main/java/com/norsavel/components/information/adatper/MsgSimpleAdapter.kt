/*
 * Binds a simple message row of icon, text, an optional arrow and an optional relative time.
 * showTime and showArrow are mutable and read on each bind, so a change reaches only rows bound
 * afterwards unless the list is refreshed.
 */
package com.norsavel.components.information.adatper

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.SimpleMsgBean

class MsgSimpleAdapter(var showTime: Boolean = false, var showArrow: Boolean = true) :
    BaseQuickAdapter<SimpleMsgBean, BaseViewHolder>(R.layout.item_msg_simple) {
    override fun convert(holder: BaseViewHolder, item: SimpleMsgBean) {
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(item.avatar),
                holder.getView(R.id.iv_icon)
            )
        } else {
            holder.setImageDrawable(R.id.iv_icon, null)
        }
        holder.setText(R.id.tv_content, item.text)
        holder.setVisible(R.id.iv_arrow_tag, showArrow)
        // When showTime is off, the time view is set gone so it takes no space. When it is on, the
        // view is made visible again, because a recycled view may have been gone.
        if (showTime) {
            holder.setVisible(R.id.tv_time,true)
            holder.setText(R.id.tv_time,  DateUtil.timeCompare(item.time * 1000L))
        }else{
            holder.setGone(R.id.tv_time,true)
        }
    }
}

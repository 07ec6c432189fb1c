/*
 * Binds a ShareBean's drawable into iv_icon and its name into tv_name; because name is an Int,
 * setText treats it as a string resource id, not a number to print.
 */
package com.norsavel.components.share.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.share.R
import com.norsavel.components.share.storage.bean.ShareBean

/**
 * Share sheet cells: icon over name.
 */
class ShareAdapter : BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.item_share) {
    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_name, item.name)
    }
}

package com.norsavel.modules.mine.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.MineItemBean

/**
 * Static menu list with no load-more paging. icon holds a drawable resource id.
 */
class MineItemAdapter : BaseQuickAdapter<MineItemBean, BaseViewHolder>(R.layout.item_mine_list) {
    override fun convert(holder: BaseViewHolder, item: MineItemBean) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_name, item.text)
    }
}

/*
 * Shows each stored search string in tv_history exactly as given, one row per entry.
 */
package com.norsavel.modules.home.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.modules.home.R

/**
 * 首页搜索历史
 */
class SearchPiazzaHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_piazza_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_history, item)
    }
}

/*
 * Binds each string into the platform's simple_list_item_1 row, whose TextView has the id text1.
 */
package com.norsavel.base.medial.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 纯文字列表：一行一个字符串。
 */
class PlainAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
    }
}

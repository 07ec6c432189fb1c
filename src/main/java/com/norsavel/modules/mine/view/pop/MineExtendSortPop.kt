/*
 * Shows a full-width popup that lists the given strings in a one-column grid, one PopItem per
 * string, each also given the sort value. When an item's click callback fires, the Int it passes
 * is forwarded to call and then the popup closes.
 */
package com.norsavel.modules.mine.view.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.norsavel.base.common.widget.recyleView.item.BaseItemAdapter
import com.norsavel.modules.mine.databinding.PopMineExtendSortBinding
import com.norsavel.modules.mine.view.items.PopItem

/**
 * 推广联系人排序弹窗
 */
class MineExtendSortPop(val content: Context, val list: List<String>,layoutInflate:LayoutInflater, sort:Int, call: (Int) -> Unit): PopupWindow() {
    private val viewBinding:PopMineExtendSortBinding = PopMineExtendSortBinding.inflate(layoutInflate)
    private lateinit var mAdapter: BaseItemAdapter<PopItem>

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        contentView = viewBinding.root

        mAdapter = BaseItemAdapter()
        viewBinding?.let {
            // A span count of 1 makes the grid behave as a plain vertical list.
            val gridLayoutManager = GridLayoutManager(content, 1)
            it.rvPop.layoutManager = gridLayoutManager
            mAdapter.items = list.map { item ->
                PopItem( item,sort){
                    // The caller's callback runs before dismiss, so it receives the chosen value
                    // while the popup is still showing.
                    call(it)
                    dismiss()
                }
            }
            it.rvPop.adapter = mAdapter
        }
    }
}

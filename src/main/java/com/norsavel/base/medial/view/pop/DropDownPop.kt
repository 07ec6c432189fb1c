/*
 * Shows a full-width dropdown list of strings in a popup: the constructor inflates the layout,
 * fills an adapter with list and passes sort as its default index. Tapping a row hands its
 * position and string to call, then closes the popup.
 */
package com.norsavel.base.medial.view.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.adatper.DropDownPopAdatper
import com.norsavel.base.medial.databinding.PopDropDownBinding
import com.norsavel.base.medial.utils.AppUtil

/**
 * sort defaults to 0; call gets the tapped row's position and the string at that position.
 */
class DropDownPop (content: Context, list: List<String>, layoutInflate: LayoutInflater,
                   sort: Int = 0, call: (position: Int, name: String) -> Unit) : PopupWindow() {

    private val viewBinding : PopDropDownBinding
    val content = content
    val list = list;
    private val listAdapter = DropDownPopAdatper()

    init {
        viewBinding = PopDropDownBinding.inflate(layoutInflate)
        // 设置布局参数
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.isOutsideTouchable = true
        // With focus and outside touches enabled, a tap outside the popup dismisses it.
        this.isFocusable = true
        // 设置弹窗内容view
        this.contentView = viewBinding.root;
        //  绑定监听器
        viewBinding?.let {
            // This is set on the adapter class rather than on listAdapter, so it is shared by
            // every DropDownPop, not kept per popup.
            DropDownPopAdatper.setDefaultIndex(sort)
            viewBinding.rvPop?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            viewBinding.rvPop?.adapter = listAdapter
            listAdapter.setList(list)
            listAdapter.setOnItemClickListener { adapter, view, position ->
                AppUtil.onClickSynchronized {
                    var data = listAdapter.getItem(position)
                    call(position, data);
                    // The popup closes only after call returns.
                    dismiss()
                }
            }
        }
    }
}

/*
 * Offers three sort choices in a full-width popup, highlights the one currently active and reports
 * the picked choice through the callback before closing.
 */
package com.norsavel.components.store.view.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.PopRentingListSortBinding

class RentingListSortPop(
    val content: Context,
    layoutInflate: LayoutInflater,
    sort: Int,
    call: (Int) -> Unit
) : PopupWindow() {

    private val viewBinding = PopRentingListSortBinding.inflate(layoutInflate)

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        contentView = viewBinding.root
        // Code 1 marks tvSortDown and 2 marks tvSortUp, while any other value, for example 0 or 5,
        // highlights tvSortNormal.
        when (sort) {
            1 -> viewBinding.tvSortDown.setTextColor(ContextProvider.getColor(R.color.color_theme))
            2 -> viewBinding.tvSortUp.setTextColor(ContextProvider.getColor(R.color.color_theme))
            else -> viewBinding.tvSortNormal.setTextColor(ContextProvider.getColor(R.color.color_theme))
        }
        // Each option sends the same code used for highlighting, so passing the chosen value back
        // in as sort on the next pop highlights it again.
        viewBinding.tvSortNormal.setOnClickListener {
            call.invoke(0)
            dismiss()
        }
        viewBinding.tvSortDown.setOnClickListener {
            call.invoke(1)
            dismiss()
        }
        viewBinding.tvSortUp.setOnClickListener {
            call.invoke(2)
            dismiss()
        }
    }

}

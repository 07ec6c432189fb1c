/*
 * A SwipeRefreshLayout whose progress spinner uses color_theme. The (context, attrs) constructor
 * from @JvmOverloads lets it be inflated from XML.
 */
package com.norsavel.base.medial.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norsavel.base.medial.R

/**
 * 下拉刷新：SwipeRefreshLayout，进度圈用主题色。
 */
class LxcSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.color_theme))
    }
}

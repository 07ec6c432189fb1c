package com.norsavel.app.storage.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 底部title，排列标识
 */
data class MainNavigationItem(
    @StringRes
    val title: Int,
    @DrawableRes
    val defaultIcon: Int,
    @DrawableRes
    val selectIcon: Int
)

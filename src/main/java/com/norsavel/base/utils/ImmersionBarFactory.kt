/*
 * Keeps one status-bar color and one navigation-bar color for the whole app and applies them to
 * ImmersionBar builders for activities, dialog fragments and fragments. Call init before the
 * default methods: both colors start at zero, and zero means no color is set.
 */
package com.norsavel.base.utils

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * ImmersionBar 工厂类，同一个App内应统一状态栏和导航栏的颜色
 */
object ImmersionBarFactory {

    private var statusBarColor: Int = 0
    private var navigationBarColor: Int = 0

    fun init(statusBarColor: Int, navigationBarColor: Int) {
        this.statusBarColor = statusBarColor
        this.navigationBarColor = navigationBarColor
    }

    fun defaultForActivity(activity: Activity): ImmersionBar {
        return setDefault(ImmersionBar.with(activity))
    }

    fun defaultForDialog(dialog: DialogFragment): ImmersionBar {
        return setDefault(ImmersionBar.with(dialog))
    }

    fun defaultForFragment(fragment: Fragment): ImmersionBar {
        return setDefault(ImmersionBar.with(fragment))
    }

    private fun setDefault(immersionBar: ImmersionBar): ImmersionBar {
        return immersionBar.apply {
            // A zero color, which is the starting value, leaves the builder's own color unchanged.
            if (statusBarColor != 0) { statusBarColor(statusBarColor) }
            if (navigationBarColor != 0) { navigationBarColor(navigationBarColor) }
            // Dark status-bar font and dark navigation icons are always requested, whatever colors
            // are set.
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }
    }
}

/*
 * Provider interface, found through ARouter, that hands other modules the two fragments this
 * module builds.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * 绿色通道模块
 */
interface IShortcutService : IProvider {
    fun createShortcutFragment(): BaseFragment<*, *>

    fun createAccompanyingDoctorFragment(): BaseFragment<*, *>
}

/*
 * An ARouter provider; each call creates a fragment for the caller to host.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * 圈子模块
 */
interface ICircleService : IProvider {
    fun createCircleFragment(): BaseFragment<*, *>

    fun createCircleAbeamFragment(): BaseFragment<*, *>
}

/*
 * An ARouter provider that creates a fragment for the caller to host.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * 我的模块
 */
interface IMineService : IProvider {
    fun createMineFragment(): BaseFragment<*, *>
}

/*
 * An ARouter provider that creates a fragment for the caller to host.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * 首页模块
 */
interface IHomeService : IProvider {
    fun createHomeFragment(): BaseFragment<*, *>
}

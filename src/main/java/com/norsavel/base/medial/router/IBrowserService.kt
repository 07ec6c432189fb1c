package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * The browser module: web pages shown inside other screens.
 */
interface IBrowserService : IProvider {

    /**
     * A fragment that loads url; a non-null jsInterface is given to the page's script.
     */
    fun createWebFragment(url: String, jsInterface: Any? = null): BaseFragment<*, *>?
}

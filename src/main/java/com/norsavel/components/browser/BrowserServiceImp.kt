package com.norsavel.components.browser

import android.content.Context
import com.norsavel.base.medial.router.IBrowserService
import com.norsavel.base.view.BaseFragment

class BrowserServiceImp : IBrowserService {

    /**
     * Nothing to set up; the context is not used.
     */
    override fun init(context: Context?) {
    }

    /**
     * A new WebFragment on each call.
     */
    override fun createWebFragment(url: String, jsInterface: Any?): BaseFragment<*, *>? {
        return WebFragment.newInstance(url, jsInterface)
    }
}

/*
 * Provides one shared observer for banner list updates that does nothing with any list it
 * receives, null included.
 */
package com.norsavel.components.piazza.view

import androidx.lifecycle.Observer
import com.norsavel.base.medial.storage.bean.IBannerBean

internal object BannerListObserver : Observer<MutableList<out IBannerBean?>?> {
    override fun onChanged(list: MutableList<out IBannerBean?>?) {
        // The banner list is ignored.
    }
}

package com.norsavel.base.medial

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 基础Application：the app's Application extends it and calls super first.
 */
open class MedialApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // ContextProvider and the blankj utils read the Application from here, before any
        // consent-gated start-up has run.
        Utils.init(this)
    }
}

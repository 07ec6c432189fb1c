/*
 * Forwards startup into the shared AppInit instance, deferring its onCreate work on first launch
 * until privacy consent.
 */
package com.norsavel.app

import android.content.Context
import com.norsavel.base.medial.MedialApplication
import com.norsavel.base.medial.storage.report.GlobalSpEngine

class AppApplication : MedialApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs on every launch, regardless of the privacy flag that gates onCreate below.
        AppInit.instance.attachBaseContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        //首次使用不即刻加载，延迟到同意的地方去加载
        if (!GlobalSpEngine.isShowPrivacyRegulations) {
            AppInit.instance.onCreate(this)
        }
    }

}

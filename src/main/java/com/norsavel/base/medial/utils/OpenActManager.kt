/*
 * A lazily created, synchronized singleton. It reads the Serializable extra stored under the
 * "_data" key in an activity's launch intent and returns null when the intent or the extra is
 * missing.
 */
package com.norsavel.base.medial.utils

import android.app.Activity
import android.content.Intent

import java.io.Serializable

class OpenActManager private constructor() {

    private var intent: Intent? = null

    // 打开Activity时传递数据所用的key
    private val OPEN_ACTIVITY_KEY = "_data"


    fun getParcelableExtra(activity: Activity): Serializable? {
        return activity.intent?.getSerializableExtra(OPEN_ACTIVITY_KEY)
    }

    companion object {
        val instance: OpenActManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OpenActManager()
        }
    }
}

package com.norsavel.base.common

import android.content.pm.ApplicationInfo
import com.norsavel.base.common.utils.ContextProvider

/**
 * 调试开关
 */
object DebugConfig {

    /**
     * True for a debuggable build, read from the app's own flags each time it is asked.
     */
    val isDebugMode: Boolean
        get() = (ContextProvider.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

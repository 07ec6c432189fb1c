package com.norsavel.base.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.PermissionUtils as BlankjPermissionUtils

/**
 * 权限申请，在blankj PermissionUtils之上限制了询问频率
 */
object PermissionUtils {

    private const val SP_NAME = "permission_request_time"

    /**
     * A denied request is not asked again within this time; the callback hears onDenied instead.
     */
    private const val REQUEST_INTERVAL = 48 * 60 * 60 * 1000L

    /**
     * permissions are blankj PermissionConstants names (e.g. "LOCATION") or manifest permissions.
     * Granted ones answer onGranted at once; otherwise the user is asked, at most once per
     * interval.
     */
    fun filterTimeRequest(
        activity: Activity,
        callback: BlankjPermissionUtils.SimpleCallback,
        vararg permissions: String
    ) {
        if (BlankjPermissionUtils.isGranted(*permissions)) {
            callback.onGranted()
            return
        }
        val sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val key = permissions.joinToString(",")
        val now = System.currentTimeMillis()
        if (now - sp.getLong(key, 0L) < REQUEST_INTERVAL) {
            callback.onDenied()
            return
        }
        sp.edit().putLong(key, now).apply()
        BlankjPermissionUtils.permission(*permissions).callback(callback).request()
    }

    /**
     * Opens this app's details page in the system settings, where its permissions (location,
     * notifications...) are switched on.
     */
    fun intentToNotificationPermissionSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}

package com.norsavel.base.medial.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.network.LxcRetrofitFactory

/**
 * APP常用工具
 */
object AppUtil {

    // 两次点击的最小间隔
    private const val CLICK_INTERVAL = 500L

    private var lastClickTime = -CLICK_INTERVAL

    private var inClick = false

    /**
     * 防重复点击：a tap within CLICK_INTERVAL of the last one that ran is dropped. A call made
     * while an accepted action runs belongs to that tap and runs too.
     */
    fun onClickSynchronized(action: () -> Unit) {
        if (inClick) {
            action()
            return
        }
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_INTERVAL) return
        lastClickTime = now
        inClick = true
        try {
            action()
        } finally {
            inClick = false
        }
    }

    /**
     * 需要登录的操作：runs the action for a logged-in user, otherwise opens the login page.
     */
    fun loginJumpFilter(action: () -> Unit) {
        if (GlobalSpEngine.isVisitor) {
            ARouter.getInstance().build("/user/UserLoginActivity").navigation()
        } else {
            action()
        }
    }

    @get:JvmName("appName")
    val appName: String
        get() = AppUtils.getAppName()

    fun getAppName(): String = appName

    fun getVerName(): String = AppUtils.getAppVersionName()

    // 打开拨号页，号码已填好
    fun callPhone(phone: String) {
        PhoneUtils.dial(phone)
    }

    fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 用系统浏览器打开
    fun goBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showSoftInput(activity: Activity) {
        KeyboardUtils.showSoftInput(activity)
    }

    fun closeSoftInput(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }

    // 对象转json，as the network layer writes it
    fun bean2Str(bean: Any?): String = LxcRetrofitFactory.gson.toJson(bean)

    // json转对象；null for a null string
    fun <T> str2Bean(str: String?, clazz: Class<T>): T? = LxcRetrofitFactory.gson.fromJson(str, clazz)
}

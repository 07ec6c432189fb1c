/*
 * Shows the web page at the H5 host's "others/server" path inside a fragment from the browser
 * service, under a toolbar that sits below a transparent status bar. initView builds and adds that
 * fragment once. The page's JavaScript interface callback opens the shortcut search screen through
 * ARouter, and the back button finishes the activity.
 */
package com.norsavel.modules.shortcut.view

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.webInterface.NormalJavaScriptInterface
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.databinding.ActivityShortcutWebBinding

class ShortcutWebActivity : BaseBoostActivity<ActivityShortcutWebBinding, BaseViewModel>() {
    private val link = Host.H5.toUrl() + "others/server"
    override fun getLayoutResId(): Int {
        return R.layout.activity_shortcut_web
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        return super.getImmersionBarSetting()
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.run {
            // Top padding equal to the status bar height keeps the toolbar content out from under
            // the transparent status bar.
            flToolbarLayout?.setPadding(0, ImmersionBar.getStatusBarHeight(this@ShortcutWebActivity), 0, 0)
            applyDebouncingClickListener(ivBack)
            supportFragmentManager.beginTransaction()
                .apply {
                    // When browserService or the created fragment is null, nothing is added and an
                    // empty transaction is still committed.
                    ServiceFactory.browserService?.createWebFragment(link, NormalJavaScriptInterface {
                        ARouter.getInstance().build("/shortcut/ShortcutSearchActivity").navigation(this@ShortcutWebActivity)
                    })?.let {
                        // The !! requires both the binding and its webLayout container to exist.
                        add(getViewBinding()?.webLayout?.id!!, it)
                    }
                }
                .commit()
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        getViewBinding()?.run {
            // Only ivBack has an action here; other views do nothing.
            when (view) {
                ivBack -> {
                    finish()
                }
            }
        }
    }
}

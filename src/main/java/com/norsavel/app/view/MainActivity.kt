/*
 * Hosts a bottom navigation of six tabs whose pages come from factories asking module services for
 * a Fragment. initTabs rebuilds the tab list, navigation views and page cache, then select shows
 * one page, creating it on first use. Rebuilds follow a privacy agreement, a changed app config or
 * a login event; a login event arriving after state is saved waits for onResumeFragments. On first
 * launch nothing is built until the user agrees.
 */
package com.norsavel.app.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norsavel.app.AppInit
import com.norsavel.app.R
import com.norsavel.app.storage.bean.MainNavigationItem
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.even.EventLoginSuccess
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页：底部导航，各 tab 的页面来自各模块的 service。首次启动先显示隐私政策，同意后才做初始化。
 */
class MainActivity : BaseActivity<ViewDataBinding, BaseViewModel>() {

    /**
     * A factory runs only when select finds no cached page for its index, so a null service leaves
     * that tab blank and is asked again on the next select.
     */
    private val tabs = mutableListOf<Pair<MainNavigationItem, () -> Fragment?>>()
    /**
     * Pages already added to the fragment manager, keyed by tab index; initTabs removes them all
     * and empties the map.
     */
    private val fragments = mutableMapOf<Int, Fragment>()
    private var selected = 0
    /**
     * The config seen at the last initTabs, so the observer rebuilds only when the value differs.
     */
    private var config: AppConfigBean? = null
    /**
     * Set when a login event arrives after state is saved, when commitNow would throw;
     * onResumeFragments clears it and rebuilds.
     */
    private var tabsRebuildPending = false

    // The tab pages take their host for a BaseActivity (HomeFragment's update check, the feeds' share).
    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering delivers any sticky login event at once; tabs are still empty then, so the
        // handler only removes the event.
        EventBus.getDefault().register(this)
        // 首页是否有推荐页取决于APP配置：配置晚于 tab 到达时重建
        AppConfig.appConfigLiveData.observe(this) { if (tabs.isNotEmpty() && it != config) initTabs() }
        // With the privacy flag set no tabs exist until the user agrees, and the config observer
        // ignores updates because tabs is empty.
        if (GlobalSpEngine.isShowPrivacyRegulations) showPrivacyRegulations() else initTabs()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showPrivacyRegulations() {
        AlertDialog.Builder(this)
            .setTitle(R.string.privacy_title)
            .setMessage(R.string.privacy_content)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_agree) { _, _ ->
                GlobalSpEngine.isShowPrivacyRegulations = false
                // The flag is cleared first so later launches go straight to initTabs; app
                // initialisation runs before any tab page is created.
                AppInit.instance.onCreate(application)
                initTabs()
            }
            .setNegativeButton(R.string.privacy_disagree) { _, _ -> finish() }
            .show()
    }

    /**
     * 登录、退出、刷新token后重建 tab（医生与用户的问诊页不同）。
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoginChanged(event: EventLoginSuccess) {
        EventBus.getDefault().removeStickyEvent(event)
        if (tabs.isNotEmpty()) {
            // Empty tabs means initTabs has not run yet and will pick up the current state when it
            // does.
            if (supportFragmentManager.isStateSaved) tabsRebuildPending = true else initTabs()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        if (tabsRebuildPending) {
            tabsRebuildPending = false
            initTabs()
        }
    }

    private fun initTabs() {
        config = AppConfig.appConfigLiveData.value
        tabs.clear()
        tabs += MainNavigationItem(R.string.main_tab_home, R.drawable.ic_main_tab_home, R.drawable.ic_main_tab_home_select) to
                { ServiceFactory.homeService?.createHomeFragment() }
        tabs += MainNavigationItem(R.string.main_tab_medical, R.drawable.ic_main_tab_medical, R.drawable.ic_main_tab_medical_select) to
                {
                    // isDoctor is read when this factory runs inside select, not when initTabs
                    // builds the list.
                    if (GlobalSpEngine.isDoctor) ServiceFactory.medicineService?.createDoctorHomeFragment()
                    else ServiceFactory.medicineService?.createMedicalAdviceFragment()
                }
        tabs += MainNavigationItem(R.string.main_tab_store, R.drawable.ic_main_tab_store, R.drawable.ic_main_tab_store_select) to
                { ServiceFactory.storeService?.createStoreHomeFragment() }
        tabs += MainNavigationItem(R.string.main_tab_shortcut, R.drawable.ic_main_tab_shortcut, R.drawable.ic_main_tab_shortcut_select) to
                { ServiceFactory.shortcutService?.createShortcutFragment() }
        tabs += MainNavigationItem(R.string.main_tab_accompany, R.drawable.ic_main_tab_accompany, R.drawable.ic_main_tab_accompany_select) to
                { ServiceFactory.shortcutService?.createAccompanyingDoctorFragment() }
        tabs += MainNavigationItem(R.string.main_tab_mine, R.drawable.ic_main_tab_mine, R.drawable.ic_main_tab_mine_select) to
                { ServiceFactory.mineService?.createMineFragment() }
        // Old pages are removed synchronously before the cache is cleared, so none stays in
        // main_container once the new factories run.
        supportFragmentManager.beginTransaction().apply { fragments.values.forEach { remove(it) } }.commitNow()
        fragments.clear()
        val navigation = findViewById<LinearLayout>(R.id.main_navigation)
        navigation.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_main_navigation, navigation, false)
            view.findViewById<TextView>(R.id.tv_title).setText(tab.first.title)
            view.setOnClickListener { select(index) }
            navigation.addView(view)
        }
        // selected survives the rebuild, so the user stays on the same tab; with six tabs each
        // time it stays in range.
        select(selected)
    }

    private fun select(index: Int) {
        selected = index
        val navigation = findViewById<LinearLayout>(R.id.main_navigation)
        tabs.forEachIndexed { i, tab ->
            val view = navigation.getChildAt(i)
            view.findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(if (i == index) tab.first.selectIcon else tab.first.defaultIcon)
            view.findViewById<TextView>(R.id.tv_title).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.color_app_orange else R.color.color_gray_99)
            )
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Going from tab 2 back to tab 0, for example, hides 2 and shows the cached 0 without
        // calling its factory again.
        fragments.values.forEach { transaction.hide(it) }
        // 模块未加入时该 tab 为空
        val fragment = fragments[index] ?: tabs[index].second()?.also {
            fragments[index] = it
            transaction.add(R.id.main_container, it)
        }
        fragment?.let { transaction.show(it) }
        transaction.commitNow()
    }
}

/*
 * Builds the home screen as a tab bar over a ViewPager whose pages come from the piazza service
 * when it is present: followed, an optional recommend tab, and a city tab last. Once location
 * permission is granted, a successful fix is turned into an address, and its city name replaces
 * the last tab's label. A post button opens a popup for posting an image or a video, and a search
 * button opens the search screen. Half a second after setup, an update dialog is started.
 */
package com.norsavel.modules.home.view

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.PermissionUtils
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.home.R
import com.norsavel.modules.home.databinding.FragmentHomeBinding
import com.norsavel.modules.home.view.dailog.UpdateDialog
import com.norsavel.modules.home.view.search.HomeSearchActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BasePlusFragment<FragmentHomeBinding, BaseViewModel>() {
    /**
     * Styled and bound to the pager in initView, and later used to relabel the city tab.
     */
    internal val tabManager = GeneralTabItemsManager()
    private val fragments = ArrayList<Fragment>()
    private var adapter: TabFragmentAdapter? = null
    /**
     * Tab labels, kept at the same indices as fragments; the last one is the city tab.
     */
    internal val tabTexts = ArrayList<GeneralTabItem>()
    var popupWindow: PopupWindow? = null
    /**
     * Stays 0 when the piazza service is absent and no tabs are built.
     */
    var selectIndex = 0

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun initView() {
        super.initView()
        // Pads the tab bar by the status bar height so the tabs sit below it.
        viewBinding?.vHomeTabLayout?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        val piazzaService = ServiceFactory.piazzaService
        if (piazzaService != null) {
            fragments.add(piazzaService.createFollowedPiazzaFragment())
            tabTexts.add(
                GeneralTabItem(
                    ContextProvider.getString(R.string.modules_home_tab_followed)
                )
            )
            // The recommend tab is added only when the config is loaded and is_show_find() returns
            // 1.
            val value = (AppConfig.appConfigLiveData.value as AppConfigBean?)
            if (value != null && value.is_show_find() == 1) {
                fragments.add(piazzaService.createRecommendDynamicFragment())
                tabTexts.add(
                    GeneralTabItem(
                        ContextProvider.getString(R.string.modules_home_tab_recommend)
                    )
                )
            }
            // Index 1 opens on the recommend tab when it exists, and otherwise on the city tab,
            // e.g. with followed and city only, index 1 is city.
            selectIndex = 1
            fragments.add(ServiceFactory.piazzaService?.createAddressDynamicFragment()!!)
            tabTexts.add(
                GeneralTabItem(
                    ContextProvider.getString(R.string.modules_home_tab_recommend_city)
                )
            )
        }

        adapter = TabFragmentAdapter(this, fragments)
        viewBinding?.let { binding ->
            binding.viewPager.adapter = adapter
            // Keeps every tab page alive, so switching tabs does not rebuild them (at least 1: no feed
            // tabs while the piazza module is not in).
            binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
            tabManager.setSelectTextColor(R.color.font_black)
            tabManager.setUnSelectTextColor(R.color.color_gray_95)
            tabManager.setSelectTextSize(17f)
            tabManager.setUnSelectTextSize(17f)
            tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
            tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabManager.setIndicatorImageRes(0)
            tabManager.initTabLayout(binding.tabLayout, binding.viewPager, tabTexts)
            // Selects the same index on both the tab bar and the pager so they start in agreement.
            tabManager.setTabSelect(selectIndex)
            binding.viewPager.currentItem = selectIndex
        }
        // Only the granted path acts; a denial leaves the city tab with its default label.
        PermissionUtils.filterTimeRequest(activity!!, object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // Only a fix with error code 0 is converted into an address.
                LxcAmap.getLocation { location ->
                    if (location.errorCode == 0) {
                        LxcAmap.trapezeConvertToSite(location.latitude, location.longitude) { address ->
                            address?.takeIf { tabTexts.isNotEmpty() }?.let { address1 ->
                                tabTexts[tabTexts.lastIndex].text = address1.cityName
                                tabManager.updateText(tabTexts.lastIndex, address1.cityName)
                            }
                        }
                    }
                }
            }

            override fun onDenied() {
            }
        }, "LOCATION")

        // Waits 500 ms after setup before starting the update dialog, which needs the host to be a
        // BaseActivity.
        launch {
            delay(500)
            UpdateDialog().init(activity as BaseActivity<*, *>)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.ivPostDynamic?.setOnClickListener {
            AppUtil.onClickSynchronized {
                showDynamicPop()
            }
        }
        viewBinding?.ivSearch?.setOnClickListener {
            AppUtil.onClickSynchronized {
                HomeSearchActivity.start(activity!!)
            }
        }
    }

    private fun showDynamicPop() {
        // The popup is built once on the first tap and reused on later taps.
        if (popupWindow == null) {
            val inflate = View.inflate(context, R.layout.pop_post_dynamic, null)
            val width = dpToPxOffset(135)
            val height = dpToPxOffset(110)
            popupWindow = PopupWindow(inflate, width, height, true)
            // With focusable set to true in the constructor, a tap outside the popup closes it.
            popupWindow?.isOutsideTouchable = true
            inflate.findViewById<View>(R.id.v_pop_image).setOnClickListener {
                // If the piazza service is absent, the tap only closes the popup.
                ServiceFactory.piazzaService?.postImage(activity!!)
                popupWindow?.dismiss()
            }
            inflate.findViewById<View>(R.id.v_pop_video).setOnClickListener {
                ServiceFactory.piazzaService?.postVideo(activity!!)
                popupWindow?.dismiss()
            }
        }
        // Shifts the 135 dp wide popup 105 dp left and 6 dp up from the post button.
        popupWindow?.showAsDropDown(
            viewBinding?.ivPostDynamic,
            -dpToPxOffset(105),
            -dpToPxOffset(6),
            Gravity.BOTTOM
        )
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}

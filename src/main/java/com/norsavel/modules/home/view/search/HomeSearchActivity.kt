/*
 * Runs a tabbed search screen whose tabs are fragments supplied by optional services, with a list
 * of past keywords above them. initView creates the fragments and adds each one to the pager list
 * together with its tab label, so the two stay aligned. onViewLoadFinish then fills the history
 * list from storage. A keyword confirmed with the keyboard's search action, or picked from
 * history, goes to doSearch. doSearch sends it to every fragment that was created, then hides the
 * keyboard and the history list after a short delay.
 */
package com.norsavel.modules.home.view.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.home.R
import com.norsavel.modules.home.adatper.SearchPiazzaHistoryAdapter
import com.norsavel.modules.home.databinding.ActivityHomeSearchBinding
import com.norsavel.modules.home.storage.report.HomeSpEngine

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeSearchActivity : BasePlusActivity<ActivityHomeSearchBinding, BaseViewModel>() {

    companion object {

        /**
         * Passing 0, 0 turns off the enter animation; the finish override does the same for the
         * exit, so opening and closing are both instant.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HomeSearchActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Each of these stays null when its service is missing or returns null; that fragment then
     * gets no tab, and doSearch skips it.
     */
    var searchPiazzaFragment: BaseFragment<*, *>? = null
    var userListFragment: BaseFragment<*, *>? = null
    var pricingListFragment: BaseFragment<*, *>? = null

    val historyAdapter = SearchPiazzaHistoryAdapter()
    override fun getLayoutResId(): Int = R.layout.activity_home_search

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        marginStatusBar()

        // Tabs are built in the order dynamic, user, pricing, leaving out any null fragment. For
        // example, if userService is null, both list and tabTexts get two entries: dynamic, then
        // pricing.
        searchPiazzaFragment = ServiceFactory.piazzaService?.createSearchDynamicFragment()
        userListFragment = ServiceFactory.userService?.createSearchUserFragment()
        // The pricing fragment is only requested when store modules are enabled; otherwise it
        // stays null and no pricing tab appears.
        if (AppConfig.storeModulesEnable) {
            pricingListFragment = ServiceFactory.storeService?.createSearchPricingFragment()
        }


        // Each fragment is added in the same block as its label, so index i in list and in
        // tabTexts always refers to the same tab.
        val list = arrayListOf<BaseFragment<*, *>>()


        searchPiazzaFragment?.let {
            list.add(it)
            tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.modules_home_search_tab_dynamic)))
        }

        userListFragment?.let {
            list.add(it)
            tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.modules_home_search_tab_user)))
        }

        pricingListFragment?.let {
            list.add(it)
            tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.modules_home_search_tab_pricing)))
        }

        tabManager.apply {
            setUnSelectTextColor(R.color.color_gray_95)
            setSelectTextColor(R.color.color_theme)
            setSelectTextSize(15f)
            setUnSelectTextSize(15f)
            setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
            setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
            setIndicatorImageRes(R.color.color_transparency)
        }
        viewBinding?.apply {
            viewPager.adapter = TabFragmentAdapter(this@HomeSearchActivity, list)
            tabManager.initTabLayout(
                tabLayout,
                viewPager,
                tabTexts
            )
        }

        viewBinding?.apply {
            // The history list runs vertically and uses the shared adapter that onViewLoadFinish
            // fills and the search action updates.
            rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList?.adapter = historyAdapter
        }
    }


    /**
     * These property initializers run at construction, so they are ready in initView even though
     * they are declared below it.
     */
    private val tabManager = GeneralTabItemsManager()
    private val tabTexts = arrayListOf<GeneralTabItem>()
    override fun onViewLoadFinish() {
        super.onViewLoadFinish()

        // The history is read from storage once the view has loaded, so the adapter exists before
        // it gets data.
        val homeSearchHistory = HomeSpEngine.getHomeSearchHistory()
        historyAdapter.setList(homeSearchHistory)

    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.rvList?.setOnClickListener {

        }

        // Searches with the picked entry, then writes it into the field. That setText fires the
        // text watcher, which shows the list again until doSearch's delayed hide runs.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            doSearch(historyAdapter.getItem(position))
            viewBinding?.etSearch?.setText(historyAdapter.getItem(position))
        }

        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val text = viewBinding?.etSearch?.text
                    // Empty input is not saved or added to history, but doSearch below still runs
                    // with the empty string.
                    if (!TextUtils.isEmpty(text.toString())) {
                        HomeSpEngine.saveHomeSearchHistory(viewBinding?.etSearch?.text.toString())

                        historyAdapter.addData(
                            0, viewBinding?.etSearch?.text.toString()
                        )

                        // Caps the in-memory list at ten. After inserting at index 0, a list that
                        // had ten entries has eleven, so the oldest one, at index 10, is removed.
                        if (historyAdapter.itemCount >= 11) {
                            historyAdapter.removeAt(10)
                        }
                    }
                    doSearch(viewBinding?.etSearch?.text.toString())
                    return true
                }
                return false
            }
        })

        viewBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The history list shows while the field has text and hides when it is cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = viewBinding?.etSearch?.text
                if (TextUtils.isEmpty(text)) {
                    viewBinding?.rvList?.setGone()
                } else {
                    viewBinding?.rvList?.setVisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        viewBinding?.tvBack?.setOnClickListener {
            finish()
        }
    }

    /**
     * Calls each non-null fragment's service with the keyword. After 300 ms it closes the soft
     * keyboard and hides the history list, which may have been re-shown by text set after the
     * search.
     */
    fun doSearch(keyword: String = "") {
        searchPiazzaFragment?.let {
            ServiceFactory.piazzaService?.changeSearchDynamicFragmentKeyword(it, keyword)
        }

        userListFragment?.let {
            ServiceFactory.userService?.changeSearchUserFragmentKeyword(it, keyword)
        }

        pricingListFragment?.let {
            ServiceFactory.storeService?.changeSearchPricingFragmentKeyword(it, keyword)
        }
        launch {
            delay(300)
            AppUtil.closeSoftInput(this@HomeSearchActivity)
            viewBinding?.rvList?.setGone()

        }
    }

    /**
     * Clears the exit animation on every close, including the back button's call to finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}

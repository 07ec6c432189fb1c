/*
 * Runs a medicine search screen with a keyword box, a flow list of hot search words and a tab
 * pager of result pages: all results, questions, doctors and hospitals, plus a pricing page only
 * when a store service is available. initView builds the pages and their tab titles in matching
 * order, initViewObserver fills the hot word list, and initViewListener wires the input box, the
 * keyboard action and the jumps from the all-results page. Every non-empty edit or keyboard search
 * passes the keyword to doSearch, which forwards it to each page, while an empty box brings the
 * hot words back. initViewListener and doSearch read the lateinit page fields, so they throw
 * UninitializedPropertyAccessException if initView has not assigned them first.
 */
package com.norsavel.components.medicine.view.search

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
import androidx.fragment.app.Fragment
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.MedicineHotSearchAdapter
import com.norsavel.components.medicine.databinding.ActivityMedicineSearchBinding
import com.norsavel.components.medicine.storage.enums.MedicineViewAll
import com.norsavel.components.medicine.view.doctor.MedicineSearchDoctorListFragment
import com.norsavel.components.medicine.view.hospital.MedicineSearchHospitalListFragment
import com.norsavel.components.medicine.viewmodel.search.MedicineSearchVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 药品--->搜索模块  Activity
 */
class MedicineSearchActivity : BasePlusActivity<ActivityMedicineSearchBinding, MedicineSearchVM>() {

    /**
     * The pages are kept as fields so that doSearch can push keywords to each of them and the
     * view-all callback can be attached to the first one.
     */
    lateinit var searchAllFragment: MedicineSearchAllFragment
    lateinit var questionFragment: MedicineSearchQuestionListFragment
    lateinit var doctorFragment: MedicineSearchDoctorListFragment
    lateinit var hospitalFragment: MedicineSearchHospitalListFragment
    /**
     * Stays null when ServiceFactory.getStoreService() returns null; then no pricing tab exists,
     * and both doSearch and the PRICING jump skip it.
     */
    var pricingListFragment: BaseFragment<*, *>? = null
    /**
     * Holds the hot words that arrive from hotLiveData; tapping one copies its name into the
     * search box.
     */
    private val hotSearchAdapter = MedicineHotSearchAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_medicine_search
    }

    /**
     * 初始化View
     */
    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        marginStatusBar()
        //tab fragment
        val fragmentList: MutableList<Fragment> = ArrayList()
        // Each page and its title are added together, so tab i in mTabTextList always matches page
        // i in fragmentList; the view-all jumps rely on this order: all 0, question 1, doctor 2,
        // hospital 3.
        searchAllFragment = MedicineSearchAllFragment.newInstance()
        mTabTextList.add(GeneralTabItem(ContextProvider.getString(R.string.search_text_view_all_title)))
        fragmentList.add(searchAllFragment)
        questionFragment = MedicineSearchQuestionListFragment.newInstance()
        mTabTextList.add(GeneralTabItem(ContextProvider.getString(R.string.search_text_view_question_title)))
        fragmentList.add(questionFragment)
        doctorFragment = MedicineSearchDoctorListFragment.newInstance()
        mTabTextList.add(GeneralTabItem(ContextProvider.getString(R.string.search_text_view_doctor_title)))
        fragmentList.add(doctorFragment)
        hospitalFragment = MedicineSearchHospitalListFragment.newInstance()
        mTabTextList.add(GeneralTabItem(ContextProvider.getString(R.string.search_text_view_hospital_title)))
        fragmentList.add(hospitalFragment)
        // Pricing is appended last, so its index is mTabTextList.size - 1; with five tabs that is
        // 4.
        ServiceFactory.getStoreService()?.let {
            pricingListFragment = it.createSearchPricingFragment()
            mTabTextList.add(GeneralTabItem(ContextProvider.getString(R.string.search_text_view_pricing_title)))
            fragmentList.add(pricingListFragment!!)
        }
        // The user cannot swipe between pages; pages change through the tab layout or through code
        // such as the view-all callback.
        viewBinding?.viewPager?.setUserInputEnabled(false)
        // The offscreen limit equals the page count, 4 or 5, so ViewPager2 keeps every page alive
        // and none is recreated between keyword updates.
        viewBinding?.viewPager?.offscreenPageLimit = fragmentList.size
        //********************tab样式*******************
        //未选中字体颜色
        tabManager.setUnSelectTextColor(R.color.color_gray_95)
        //选中字体颜色
        tabManager.setSelectTextColor(R.color.color_theme)
        //选中字体大小 单位sp
        tabManager.setSelectTextSize(15f)
        //未选中字体大小
        tabManager.setUnSelectTextSize(15f)
        //未选中样式
        tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
        //选中样式
        tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
        //指示器背景色
        tabManager.setIndicatorImageRes(R.color.color_transparency)
        viewBinding?.let {
            it.viewPager.adapter = TabFragmentAdapter(this, fragmentList)
            // mTabTextList must already hold every title at this point, in the same order as
            // fragmentList.
            tabManager.initTabLayout(it.tabLayout, it.viewPager, mTabTextList)
        }

        //搜索框
        viewBinding?.let {
            //热词搜索
            it.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FLOW)
            it.rvList?.adapter = hotSearchAdapter
        }
    }

    /**
     * 视图数据监听
     */
    override fun initViewObserver() {
        super.initViewObserver()
        // Each emission replaces the adapter content with the extInfo list.
        viewModel?.hotLiveData?.observe(this, {
            hotSearchAdapter.setList(it.extInfo)
        })
    }

    /**
     * 视图事件监听
     */
    override fun initViewListener() {
        super.initViewListener()
        // Setting any click listener makes the list clickable, so a tap on its blank area is
        // consumed here.
        viewBinding?.rvList?.setOnClickListener {
            //拦截热词列表空白处的点击
        }
        // Setting the text fires the TextWatcher below, which hides the hot words and calls
        // doSearch with the chosen word, so no separate search call is needed here.
        hotSearchAdapter.setOnItemClickListener { _, _, position ->
            viewBinding?.etSearch?.setText(hotSearchAdapter.getItem(position).name)
        }
        viewBinding?.let {
            //返回
            it.tvBack.setOnClickListener {
                finish()
            }

            //输入框监听
            it.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Both callbacks toggle the hot word layout, but only afterTextChanged searches.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(
                            viewBinding?.etSearch?.text
                        )
                    ) {
                        viewBinding?.vHotLayout?.let { layout -> setVisible(layout) }
                    } else {
                        viewBinding?.vHotLayout?.let { layout -> setGone(layout) }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(
                            viewBinding?.etSearch?.text.toString()
                        )
                    ) {
                        viewBinding?.vHotLayout?.let { layout -> setVisible(layout) }
                    } else {
                        viewBinding?.vHotLayout?.let { layout -> setGone(layout) }
                        // A search runs on every non-empty edit, including each typed character;
                        // clearing the box does not call doSearch, so the pages keep showing
                        // results for the last keyword.
                        doSearch(viewBinding?.etSearch?.text.toString())
                    }
                }
            })

            //键盘搜索
            it.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the search action, while any other IME action
                    // returns false and keeps its default handling.
                    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (TextUtils.isEmpty(
                                viewBinding?.etSearch?.text.toString()
                            )
                        ) {
                            viewBinding?.vHotLayout?.let { layout -> setVisible(layout) }
                        } else {
                            viewBinding?.vHotLayout?.let { layout -> setGone(layout) }
                            doSearch(viewBinding?.etSearch?.text.toString())
                            // launch resolves against the activity as its coroutine scope; after
                            // 300 ms it closes the soft keyboard and hides the hot word layout
                            // once more.
                            launch {
                                //延时后收起键盘
                                delay(300)
                                AppUtil.closeSoftInput(this@MedicineSearchActivity)
                                viewBinding?.vHotLayout?.let { layout -> setGone(layout) }
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            })
        }

        //进入某一个搜索场景
        searchAllFragment.setViewAllCallBack {
            // The fixed indices assume the order set in initView; PRICING goes to the last tab
            // only when a pricing page exists, and other values do nothing.
            when (it) {
                MedicineViewAll.QUESTION -> {
                    viewBinding?.viewPager?.currentItem = 1
                }
                MedicineViewAll.DOCTOR -> {
                    viewBinding?.viewPager?.currentItem = 2
                }
                MedicineViewAll.HOSPITAL -> {
                    viewBinding?.viewPager?.currentItem = 3
                }
                MedicineViewAll.PRICING -> {
                    if (pricingListFragment != null) {
                        viewBinding?.viewPager?.currentItem = mTabTextList.size - 1
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 搜索全部模块
     */
    fun doSearch(keyword: String = "") {
        // The keyword defaults to an empty string; each of the four lateinit pages receives it
        // directly.
        searchAllFragment.setKeyWord(keyword)
        questionFragment.setKeyWord(keyword)
        hospitalFragment.setKeyWord(keyword)
        doctorFragment.setKeyWord(keyword)
        if (pricingListFragment != null) {
            // The pricing page is typed only as BaseFragment, so its keyword goes through the
            // store service; if that service is now null, the pricing page keeps its old keyword.
            ServiceFactory.getStoreService()?.changeSearchPricingFragmentKeyword(pricingListFragment!!, keyword)
        }
    }

    companion object {
        /**
         * 搜索页跳转入口
         */
        fun start(activity: Activity) {
            // Passing 0, 0 right after startActivity turns off the transition animation; finish
            // below does the same when the screen closes.
            activity.startActivity(Intent(activity, MedicineSearchActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * These initializers run at construction, before any lifecycle method, so initView can use
     * them even though they are declared below it.
     */
    private val tabManager = GeneralTabItemsManager()
    private val mTabTextList: ArrayList<GeneralTabItem> = ArrayList()

    override fun finish() {
        super.finish()
        // Called after super.finish() so that the closing transition also plays without animation.
        overridePendingTransition(0, 0)
    }
}

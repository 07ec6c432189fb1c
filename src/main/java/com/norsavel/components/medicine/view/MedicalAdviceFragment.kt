/*
 * Builds the medical-advice screen: a status-bar-padded layout with an image banner, a two-tab
 * pager of question lists, and entries to doctor lists, quick inquiry and search. initView fills
 * the fragments and tab titles in step and links them to the ViewPager2 through the tab manager,
 * then initViewListener and initViewObserver attach the clicks and feed the view model's banner
 * data into the adapter. Loading waits for onFirstVisible, which also switches to the second tab.
 * Every shown click runs inside AppUtil.onClickSynchronized, and the two inquiry actions also pass
 * through AppUtil.loginJumpFilter.
 */
package com.norsavel.components.medicine.view

import android.graphics.Typeface
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.common.widget.banner.config
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.FragmentMedicalAdviceBinding
import com.norsavel.components.medicine.view.search.MedicineSearchActivity
import com.norsavel.components.medicine.viewmodel.MedicalAdviceVM

import java.util.ArrayList

/**
 * 医疗（在线医生问诊）咨询页
 */
class MedicalAdviceFragment : BasePlusFragment<FragmentMedicalAdviceBinding, MedicalAdviceVM>(), View.OnClickListener {
    /**
     * Styles the tab labels and ties the TabLayout to the pager; tabTexts and fragments are filled
     * together in initView, one title per fragment.
     */
    private val tabManager: GeneralTabItemsManager = GeneralTabItemsManager()
    private val tabTexts: ArrayList<GeneralTabItem> = ArrayList()
    private val fragments = ArrayList<Fragment>()
    /**
     * Shared by the banner config, the click listener and the banner observer, so all three act on
     * the same item list.
     */
    val bannerAdapter = ImageBannerAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = MedicalAdviceFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_medical_advice
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // With no view model the ?. call skips loading and the banner stays empty.
        getViewModel()?.loadData()
        // Index 1 is the all-questions list (type 2), the second fragment added in initView; no
        // animation, as the pager may not be laid out yet.
        getViewBinding()?.vpViewpager?.setCurrentItem(1, false)
    }

    override fun initView() {
        super.initView()

        getViewBinding()?.let {
            // Top padding equals the status bar height so the content starts below it.
            it.getRoot().setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        }

        // The argument picks the list: 1 backs the "my questions" tab, 2 the "all questions" tab.
        fragments.add(MedicalAdviceQuestionsListFragment.newInstance(1))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.medical_advice_questions_my)))

        fragments.add(MedicalAdviceQuestionsListFragment.newInstance(2))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.medical_advice_questions_all)))

        // Selected tab: black, bold, size 18; unselected: gray, normal, size 14.
        tabManager.setUnSelectTextColor(R.color.color_gray_95)
        tabManager.setSelectTextColor(R.color.font_black)
        tabManager.setSelectTextSize(18f)
        tabManager.setUnSelectTextSize(14f)
        tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
        tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))

        getViewBinding()?.let {
            it.vpViewpager.adapter = TabFragmentAdapter(this, fragments)
            tabManager.initTabLayout(it.tabLayout, it.vpViewpager, tabTexts)
            // A limit of 2 covers both pages, so switching tabs keeps each list alive instead of
            // recreating it.
            it.vpViewpager.offscreenPageLimit = 2
        }

        getViewBinding()?.let {
            it.bvBanner?.config {
                bannerAdapter.buildImageConfig(137f, 2f)
                setAdapter(bannerAdapter)
                setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                //自动滚动间隔时间（毫秒）
                setInterval(5000)
                //item边上添加距离
                setItemMargin(16.dpToPxOffset())
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // The position indexes the adapter's current data; a banner with a null or empty link does
        // nothing when tapped.
        bannerAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val bannerBean = bannerAdapter.getItem(position)
                if (!bannerBean.getBannerLink().isNullOrEmpty()) {
                    // The route path and the _title and _web_link keys must match what the target
                    // page reads.
                    ARouter.getInstance().build("/browser/WebActivity")
                        .withString("_title", bannerBean.getBannerTitle())
                        .withString("_web_link", bannerBean.getBannerLink())
                        .navigation()
                }
            }
        }
        // All six views share this fragment as listener; onClick tells them apart by comparing
        // identities.
        getViewBinding()?.tvDoctorList?.setOnClickListener(this)
        getViewBinding()?.vAskDoctorLayout?.setOnClickListener(this)
        getViewBinding()?.btnFastInquiry?.setOnClickListener(this)

        getViewBinding()?.vExpertDoctorLayout?.setOnClickListener(this)
        getViewBinding()?.btnExpertInquiry?.setOnClickListener(this)
        getViewBinding()?.vSearchLayout?.setOnClickListener(this)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // The fragment is the lifecycle owner; each emission replaces the whole banner list and
        // redraws it.
        getViewModel()?.bannerLiveData?.observe(this, {
            bannerAdapter.setData(it)
            bannerAdapter.notifyDataSetChanged()
        })
    }

    override fun onClick(v: View?) {
        AppUtil.onClickSynchronized {
            if (v == getViewBinding()?.vSearchLayout) {
                // activity!! throws if the fragment is no longer attached when the click runs.
                MedicineSearchActivity.start(activity!!)
            } else if (v == getViewBinding()?.tvDoctorList) {
                // The doctor-list link opens the same route as the expert entry, with _type 2 here
                // and 1 there.
                ARouter.getInstance().build("/medicine/DoctorListActivity")
                    .withInt("_type", 2)
                    .navigation()
            } else if (v == getViewBinding()?.vAskDoctorLayout || v == getViewBinding()?.btnFastInquiry) {
                // Only the two inquiry entries are wrapped in loginJumpFilter; search and the
                // doctor list navigate directly.
                AppUtil.loginJumpFilter {
                    ARouter.getInstance().build("/medicine/AskDoctorQuicklyActivity")
                        .navigation()
                }
            } else if (v == getViewBinding()?.vExpertDoctorLayout || v == getViewBinding()?.btnExpertInquiry) {
                AppUtil.loginJumpFilter {
                    ARouter.getInstance().build("/medicine/DoctorListActivity")
                        .withInt("_type", 1)
                        .navigation()
                }
            }
        }
    }
}

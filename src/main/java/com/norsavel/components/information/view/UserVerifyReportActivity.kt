/*
 * Hosts two tabs, a report checklist and a progress view, in a ViewPager driven by
 * GeneralTabItemsManager. The fragments and tabTexts lists are filled in step, so each title
 * matches the fragment at the same index. VerifyInfoVM receives the card id from the intent.
 * Activity results go only to the progress fragment.
 */
package com.norsavel.components.information.view

import android.content.Intent
import android.graphics.Typeface

import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityUserVerifyReportBinding
import com.norsavel.components.information.view.verify.ChecklistFragment
import com.norsavel.components.information.view.verify.ProgressFragment
import com.norsavel.components.information.viewmodel.VerifyInfoVM

class UserVerifyReportActivity : BasePlusActivity<ActivityUserVerifyReportBinding, VerifyInfoVM>() {

    /**
     * Its order is fixed: index 0 is the checklist and index 1 is the progress fragment, which
     * onActivityResult relies on.
     */
    private val fragments: ArrayList<BaseFragment<*, *>> = ArrayList()
    private val tabTexts: ArrayList<GeneralTabItem> = ArrayList()
    private val tabManager = GeneralTabItemsManager()

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_verify_report
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("详情")
    }

    override fun initView() {
        super.initView()

        fragments.add(ChecklistFragment.newInstance(true))
        tabTexts.add(GeneralTabItem("报告"))

        fragments.add(ProgressFragment())
        tabTexts.add(GeneralTabItem("进度"))

        viewBinding?.apply {
            viewPager.adapter = TabFragmentAdapter(this@UserVerifyReportActivity, fragments)

            tabManager.setSelectTextColor(com.norsavel.components.piazza.R.color.font_black)
            tabManager.setUnSelectTextColor(com.norsavel.components.piazza.R.color.color_gray_95)
            tabManager.setSelectTextSize(16F)
            tabManager.setUnSelectTextSize(16F)
            tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabManager.setIndicatorImageRes(0)
            // All styling is set before initTabLayout builds the tabs from tabTexts, and the first
            // tab is selected only after the layout exists.
            tabManager.initTabLayout(tabLayout, viewPager, tabTexts)

            tabManager.setTabSelect(0)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing "_id" extra leaves cardId as 0.
        viewModel?.cardId = intent.getIntExtra("_id", 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is handed to the ProgressFragment at index 1.
        // Reordering the tabs would send results to the wrong fragment.
        fragments[1].onActivityResult(requestCode, resultCode, data)
    }

    override fun initViewObserver() {
        super.initViewObserver()
    }
}

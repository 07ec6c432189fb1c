/*
 * Shows the inspection report screen. initView builds a list of VerifyParentFragment pages, hands
 * it to a TabFragmentAdapter on the pager and then calls selectPage. selectPage moves to the page
 * whose getPageType matches and sends that page's title to the toolbar. initViewModel stores the
 * card id from the intent on the shared VerifyInfoVM.
 */
package com.norsavel.components.information.view

import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityReportBookBinding
import com.norsavel.components.information.storage.enums.PageType
import com.norsavel.components.information.view.verify.ChecklistFragment
import com.norsavel.components.information.view.verify.VerifyParentFragment
import com.norsavel.components.information.viewmodel.VerifyInfoVM

/**
 * 检验报告单
 */
class ReportBookActivity
    : BasePlusActivity<ActivityReportBookBinding, VerifyInfoVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_report_book

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(R.string.information_card_verify_report)

    /*页面*/
    private val fragments = ArrayList<VerifyParentFragment<*, *>>()

    /*标题*/
    private var titleTextEmitter: InteractiveToolBar.ActionListener? = null

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            /*checklist*/
            fragments.add(ChecklistFragment.newInstance())
            // Swiping is turned off, so the visible page changes only through selectPage.
            viewPager.isUserInputEnabled = false
            // The checklist page is added to the list before the adapter is built, so the adapter
            // has that page from the start.
            viewPager.adapter = TabFragmentAdapter<VerifyParentFragment<*, *>>(
                this@ReportBookActivity,
                fragments
            )
        }
        // This call comes after the adapter is set, so the index lookup in selectPage searches
        // pages the pager already holds. smooth keeps its default of true.
        selectPage(PageType.REPORT)
    }

    override fun initViewModel() {
        super.initViewModel()
        // If the intent has no "_id" extra, the card id is 0.
        viewModel?.cardId = intent.getIntExtra("_id", 0)
    }

    /**
     * 设置可视界面
     */
    private fun selectPage(pageType: PageType, smooth: Boolean = true) {
        // The target index is the position of the first fragment whose getPageType equals
        // pageType.
        viewBinding?.viewPager?.let { viewPager ->
            viewPager.setCurrentItem(
                fragments.indexOfFirst { it.getPageType() == pageType },
                smooth
            )
        }
        // The title comes from the fragment at the pager's current item after the move, or from
        // index 0 when the binding is gone. Nothing is sent while titleTextEmitter is null.
        titleTextEmitter?.action(
            InteractiveToolBar.ViewItem(
                InteractiveToolBar.WidgetSet.CANTER_TEXT,
                fragments[viewBinding?.viewPager?.currentItem ?: 0].getPageTitle()
            )
        )
    }

    /*==================================================
     *  时间轴间距
     *==================================================*/
    var mItemDecoration = TimeLineItemDecoration()
}

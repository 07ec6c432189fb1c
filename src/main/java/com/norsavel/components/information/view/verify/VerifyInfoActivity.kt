/*
 * Runs a step-by-step verification flow in a ViewPager2, holding the three pages added in
 * initView. Pages change only through selectPage, which is driven by the view model's page
 * requests, by the results of each create call, and by the shared InformationLiveData card. When a
 * card arrives, the flow jumps to its first step that is not complete. The toolbar's center text
 * is updated through an emitter captured when the toolbar's text action is created, so the title
 * follows the current page. The shared card value is cleared when the activity is destroyed.
 */
package com.norsavel.components.information.view.verify

import android.graphics.Color
import androidx.lifecycle.Observer

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityVerifyInfoBinding
import com.norsavel.components.information.storage.bean.InformationCardBean
import com.norsavel.components.information.storage.enums.PageType
import com.norsavel.components.information.storage.livedata.InformationLiveData
import com.norsavel.components.information.viewmodel.VerifyInfoVM

class VerifyInfoActivity : BasePlusActivity<ActivityVerifyInfoBinding, VerifyInfoVM>() {

    /**
     * Stays null until the toolbar's text action is created, and selectPage skips the title update
     * while it is null.
     */
    private var titleTextEmitter: InteractiveToolBar.ActionListener? = null
    /**
     * Pages are looked up by their getPageType, not by position, but the order in which they are
     * added is the order in which they appear in the pager.
     */
    private val fragments: ArrayList<VerifyParentFragment<*, *>> = ArrayList()

    override fun getLayoutResId(): Int = R.layout.activity_verify_info

    override fun buildToolBar(): BaseToolBar.Builder {
        return InteractiveToolBar.Builder(this)
            .setLeftImage(R.drawable.ic_navigation_return_black)
            .setCenterText(ContextProvider.getString(R.string.information_card_title))
            .textAction(object : InteractiveToolBar.ResAction() {
                override fun create() {
                    // Keeps the listener so that selectPage can later change the center text.
                    titleTextEmitter = lis
                }
            })
            .setClickListener {
                when (it) {
                    InteractiveToolBar.WidgetSet.LEFT_IMAGE -> {
                        finish()
                    }
                    else -> {

                    }
                }
            }
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing "_id" extra gives 0, and only a positive id triggers infoDetail, so a new card
        // starts without loading any detail.
        viewModel?.cardId = intent.getIntExtra("_id", 0)
        viewModel?.cardId?.takeIf {
            it > 0
        }?.let {
            viewModel?.infoDetail()
        }
    }

    override fun initView() {
        setActivityBackgroundColor(Color.TRANSPARENT)
        super.initView()

        fragments.add(VerifyPersonInfoFragment.newInstance())
        fragments.add(VerifyIDInfoFragment.newInstance())
        fragments.add(ChecklistFragment.newInstance())
        getViewBinding()?.let {
            // Swiping is turned off so that steps can't be skipped by hand, and only selectPage
            // moves the pager.
            it.viewPager.isUserInputEnabled = false
            it.viewPager.adapter = TabFragmentAdapter(this, fragments)
        }
        selectPage(PageType.PERSON)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // LiveData hands a new observer its last value, so a card that was already set restores
        // progress as soon as the activity starts.
        InformationLiveData.informationLiveData.observe(this, object : Observer<InformationCardBean> {
            override fun onChanged(bean: InformationCardBean?) {
                bean?.let {
                    // The view model takes the card's id from the observed card.
                    viewModel?.cardId = it.id
                    // Jump to the first step that is not completed yet
                    when {
                        // Jumps are not smooth, so restoring progress does not animate through
                        // earlier pages; when all three flags are set, the pager stays where it
                        // is.
                        !it.verifyPersonComplete -> {
                            selectPage(PageType.PERSON, false)
                        }
                        !it.verifyIdComplete -> {
                            selectPage(PageType.ID, false)
                        }
                        !it.verifyReportComplete -> {
                            selectPage(PageType.REPORT, false)
                        }
                        else -> {

                        }
                    }
                }
            }
        })
        viewModel?.selectPageLiveData?.observe(this, object : Observer<PageType> {
            override fun onChanged(t: PageType) {
                selectPage(t)
            }
        })
        viewModel?.createPersonInfoLiveData?.observe(this, object : Observer<SimpleVMResponse> {
            override fun onChanged(data: SimpleVMResponse) {
                // On success the flow moves on to the ID page; on failure the message is shown and
                // the page stays the same.
                if (data.result) {
                    selectPage(PageType.ID)
                } else {
                    ToastUtil.show(data.msg)
                }
            }

        })
        viewModel?.createIDCardInfoLiveData?.observe(this, object : Observer<SimpleVMResponse> {
            override fun onChanged(data: SimpleVMResponse) {
                if (data.result) {
                    // A successful ID save closes the activity instead of moving on to the report
                    // page.
                    finish()
                } else {
                    ToastUtil.show(data.msg)
                }
            }

        })
        viewModel?.createReportInfoLiveData?.observe(this, object : Observer<SimpleVMResponse> {
            override fun onChanged(data: SimpleVMResponse) {
                if (data.result) {
                    ToastUtil.show(R.string.verify_info_all_finish)
                    finish()
                } else {
                    ToastUtil.show(data.msg)
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared value so that a later instance, which gets the last value when it
        // observes, does not restore progress from this card.
        InformationLiveData.informationLiveData.value = null
    }

    private fun selectPage(pageType: PageType, smooth: Boolean = true) {
        getViewBinding()?.viewPager?.apply {
            setCurrentItem(fragments.indexOfFirst {
                it.getPageType() == pageType
            }, smooth)
        }
        // The title is read from the pager's current item after the move, and index 0 is used if
        // the binding is gone.
        titleTextEmitter?.action(
            InteractiveToolBar.ViewItem(InteractiveToolBar.WidgetSet.CANTER_TEXT, fragments[getViewBinding()?.viewPager?.currentItem
                ?: 0].getPageTitle()))
    }

    private fun getCurrentItemPageType(): PageType = fragments[getViewBinding()?.viewPager?.currentItem!!].getPageType()
}

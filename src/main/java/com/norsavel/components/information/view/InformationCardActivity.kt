/*
 * Lists information cards paged by InformationCardVM and routes taps on each card to preview,
 * verify or report screens. The list reloads on every onResume, and the observer on dataLiveData
 * replaces or appends items depending on viewModel.flag, where "1" marks a load-more page. Cards
 * and null are posted to InformationLiveData just before the verify screen is opened.
 */
package com.norsavel.components.information.view

import android.view.View
import androidx.core.view.get
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.InformationCardListAdapter
import com.norsavel.components.information.databinding.ActivityInfomationCardBinding
import com.norsavel.components.information.storage.livedata.InformationLiveData
import com.norsavel.components.information.viewmodel.InformationCardVM

class InformationCardActivity : BasePlusActivity<ActivityInfomationCardBinding, InformationCardVM>() {

    private val listAdapter: InformationCardListAdapter = InformationCardListAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_infomation_card

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(R.string.information_card_title)

    /**
     * Reloading on each resume refreshes the list when the user comes back from the screens opened
     * below.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        val footerView = View.inflate(
            this,
            R.layout.layout_infomation_bottom_view,
            null
        )
        val viewBg = footerView.findViewById<View>(R.id.v_card_bg)
        ShadowDrawable.setDefaultShadow(viewBg, false, 4f, 5f)
        // initViewListener later reaches this view as the first child of footerLayout to attach
        // its click handler.
        listAdapter.addFooterView(footerView)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(0f,
            2.5f,
            0f,
            2.5f,
            10f,
            25f)
        viewBinding?.rvList?.setAdapter(listAdapter)
        // The first dataLiveData emission dismisses this dialog, whether the request succeeded or
        // failed.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                // On an empty page the list is cleared only on a first load, not on a load-more
                // page, and paging is ended in both cases.
                if (it?.extInfo.isNullOrEmpty()) {
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                    listAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // A non-empty page is appended when flag is "1" and otherwise replaces the
                    // list, so a reload returning 5 cards after 20 were shown leaves 5.
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let {
                            // Adding to data directly sends no adapter notifications, which is why
                            // notifyDataSetChanged follows.
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failed request marks load-more as failed and leaves the items already shown in
                // place.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // The next page is requested from the view model, and its result comes back through the
        // observer above.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        // Child click events fire only for ids registered here, so a new tappable view in the item
        // needs its id added.
        listAdapter.addChildClickViewIds(R.id.iv_verify_id, R.id.iv_verify_report)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_verify_id -> {
                    AppUtil.onClickSynchronized {
                        // Verified cards open the preview by id; the others post the whole card to
                        // InformationLiveData and then open the verify screen with the same id.
                        if (listAdapter.getItem(position).verifyIdComplete) {
                            ARouter.getInstance()
                                .build("/information/InformationPreviewActivity")
                                .withInt("_id", listAdapter.getItem(position).id)
                                .navigation()
                        } else {
                            InformationLiveData.informationLiveData.postValue(listAdapter.getItem(position))
                            ARouter.getInstance()
                                .build("/information/VerifyInfoActivity")
                                .withInt("_id", listAdapter.getItem(position).id)
                                .navigation()
                        }
                    }
                }
                // The report screen opens by card id whatever the verification state of the card.
                R.id.iv_verify_report -> {
                    //会诊单界面
                    ARouter.getInstance()
                        .build("/information/ReportBookActivity")
                        .withInt("_id", listAdapter.getItem(position).id)
                        .navigation()
                }
            }
        }
        // Posting null replaces any card left in InformationLiveData by an earlier tap, and the
        // verify screen is then opened without an _id.
        listAdapter.footerLayout?.get(0)?.setOnClickListener {
            AppUtil.onClickSynchronized {
                InformationLiveData.informationLiveData.postValue(null)
                ARouter.getInstance()
                    .build("/information/VerifyInfoActivity")
                    .navigation()
            }
        }
    }
}

/*
 * Shows a searchable, paged list of clinics. The activity sends reload, load-more and search
 * requests to ClinicListVM, and the view model sets its keyword and flag. Each page comes back
 * through clinicListLiveData, and the observer uses flag to decide whether to append to, replace
 * or clear the adapter's list. Tapping a row opens the clinic's detail screen by its id.
 */
package com.norsavel.modules.mine.view.clinic

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.ClinicAdatper
import com.norsavel.modules.mine.databinding.ActivityClinicListBinding
import com.norsavel.modules.mine.viewmodel.ClinicListVM

class ClinicListActivity : BaseBoostActivity<ActivityClinicListBinding, ClinicListVM>() {
    /**
     * 诊室列表适配器
     */
    private val listAdapter = ClinicAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.activity_clinic_list
    }

    override fun initView() {
        super.initView()

        viewBinding?.run {
            applyDebouncingClickListener(ivBack, tvAction)

            // Pads the root by the status bar height so the content starts below the status bar.
            root?.setPadding(0, ImmersionBar.getStatusBarHeight(this@ClinicListActivity), 0, 0)

            // This header is a blank 6dp spacer above the first row, not a data item.
            listAdapter.addHeaderView(View(this@ClinicListActivity).apply {
                layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset())
            })
            listAdapter.setEmptyView(
                View.inflate(
                    this@ClinicListActivity,
                    R.layout.layout_empty_view,
                    null
                )
            )
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.adapter = listAdapter
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        listAdapter.setOnItemClickListener { adapter, view, position ->
            var clinic = listAdapter.getItem(position)
            // The detail screen gets the clinic's id under the key "_id".
            ARouter.getInstance().build("/mine/ClinicDetailsActivity")
                .withInt("_id", clinic.id).navigation()
        }

        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }

        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before reloadList so that the reload searches with the
                    // new term.
                    viewModel?.run { keyword = viewBinding?.etSearch?.text?.toString() + "" }
                    // The observer dismisses this dialog when the result arrives.
                    showLoadingDialog()
                    viewModel?.reloadList()
                    AppUtil.closeSoftInput(this@ClinicListActivity)
                    return true
                }
                return false
            }
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        // Starts the refresh spinner for the first load, and the observer stops it.
        viewBinding?.vSrl?.isRefreshing = true
        viewModel?.reloadList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.clinicListLiveData?.observe(this, Observer { response ->
            viewBinding?.vSrl?.isRefreshing = false
            dismissLoadingDialog()

            if (response.result) {
                // An empty page ends load-more. With flag "2" it also empties the list, so a
                // search with no results shows the empty view.
                if (response.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1" the page is added after the current rows. For example, 10 rows
                    // plus a page of 10 gives 20. Any other flag replaces the list with this page.
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.run { listAdapter.data.addAll(this) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(response.extInfo)
                    }
                }
            } else {
                // A failed response marks load-more as failed and leaves the current rows as they
                // are.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)

        viewBinding?.run {
            // The action text opens the booking records screen, and the back icon closes this
            // screen.
            if (view == tvAction) { //预定记录
                ARouter.getInstance().build("/mine/SubscribeRecordActivity").navigation()
            } else if (view == ivBack) {
                finish()
            }
        }
    }
}

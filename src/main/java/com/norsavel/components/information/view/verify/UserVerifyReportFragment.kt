/*
 * Shows a verification report: header fields come from the host activity's intent extras, and a
 * timeline-decorated list is filled page by page from VerifyReportVM. initView prepares the
 * adapter, decoration and empty view, then initViewObserver sets the id, calls reloadList and
 * observes poseIndexLiveData. Each response appends, replaces or clears rows according to the view
 * model's flag.
 */
package com.norsavel.components.information.view.verify

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.PhoneUtils
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.VerifyReportAdapter
import com.norsavel.components.information.databinding.FragmentUserVerifyReportBinding
import com.norsavel.components.information.view.TimeLineItemDecoration
import com.norsavel.components.information.viewmodel.VerifyReportVM

class UserVerifyReportFragment :
    BasePlusFragment<FragmentUserVerifyReportBinding, VerifyReportVM>() {

    private val listAdapter = VerifyReportAdapter(true)
    var mItemDecoration = TimeLineItemDecoration()

    override fun getLayoutResId(): Int = R.layout.fragment_user_verify_report

    override fun initView() {
        super.initView()
        val viewBinding: FragmentUserVerifyReportBinding = viewBinding ?: return
        activity?.intent?.let {
            viewBinding.tvNoteName.text = it.getStringExtra("real_name")
            viewBinding.tvAge.text = it.getStringExtra("age")
            viewBinding.tvMobile.text = it.getStringExtra("mobile")
            viewBinding.tvPlanName.text = it.getStringExtra("name")
        }
        // A blank header 6dp tall adds space above the first item.
        listAdapter.addHeaderView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset())
        })
        listAdapter.setEmptyView(
            View.inflate(
                context,
                R.layout.layout_verify_empty_view,
                null
            )
        )
        viewBinding.rvList?.let {
            it.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
        }
        // Removing before adding keeps the decoration from being applied twice if initView runs
        // again on the same list.
        viewBinding.rvList.removeItemDecoration(mItemDecoration)
        viewBinding.rvList.addItemDecoration(mItemDecoration)
        viewBinding.rvList.adapter = listAdapter
        viewBinding.tvMobile.setOnClickListener {
            // Dialing happens only when there is text, so a missing "mobile" extra does nothing on
            // tap.
            if (viewBinding.tvMobile.text.toString().isNotEmpty()) {
                PhoneUtils.dial(viewBinding.tvMobile.text.toString())
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // A missing "_id" extra gives an id of 0.
        activity?.intent?.let { viewModel?.id = it.getIntExtra("_id", 0) }
        viewModel?.reloadList()
        viewModel?.poseIndexLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            if (response.result) {
                // An empty page ends load-more, and the rows are cleared only when flag is "2".
                // Other flags leave the rows already shown.
                if (response.extInfo?.data.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // "1" appends the next page, anything else replaces the list
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.data?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(response.extInfo?.data)
                    }
                }
            } else {
                // A failed response marks load-more as failed and leaves the rows as they are.
                listAdapter.loadMoreModule.loadMoreFail()
            }
            // The load-more listener is registered again after each response and calls loadMore
            // for the next page.
            listAdapter.loadMoreModule.setOnLoadMoreListener {
                viewModel?.loadMore()
            }
        }
    }

}

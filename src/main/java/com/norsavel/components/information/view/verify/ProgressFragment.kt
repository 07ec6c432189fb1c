/*
 * Shows a paged progress timeline and opens an update screen for the current record. The record id
 * comes from the host activity's intent. The list reloads on first observe, on pull-to-refresh,
 * and when the update screen returns result 1001, and the adapter's load-more hook pages forward.
 * A single observer handles every page response, using the view model's flag to choose between
 * appending ("1") and replacing the list. It also clears the list when flag "2" brings back an
 * empty page.
 */
package com.norsavel.components.information.view.verify

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.ProgressAdatper
import com.norsavel.components.information.databinding.FragmentProgressBinding
import com.norsavel.components.information.view.ProgressTimeLineItemDecoration
import com.norsavel.components.information.viewmodel.ProgressVM

class ProgressFragment : BasePlusFragment<FragmentProgressBinding, ProgressVM>() {
    private val listAdapter = ProgressAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_progress
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.run {
            when (view) {
                // Either view opens the route with the current id; request code 1001 is matched in
                // onActivityResult.
                llUpdateProgress, tvUpdateProgress -> {
                    ARouter.getInstance()
                        .build("/information/UpdateProgressActivity")
                        .withInt("_id", viewModel?.id ?: 0)
                        .navigation(activity, 1001)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            applyDebouncingClickListener(tvUpdateProgress, llUpdateProgress)
            listAdapter.setEmptyView(View.inflate(context, R.layout.layout_verify_empty_view, null))
            rvList.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            }
            rvList.adapter = listAdapter
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload happens only when both codes are 1001 and a result intent came back; a null
        // intent skips it.
        if (1001 == requestCode && 1001 == resultCode) {
            data?.let {
                viewModel?.reloadList()
            }
        }
    }

    /**
     * One instance is kept so it can be removed and re-added rather than stacked on each reload.
     */
    var mItemDecoration = ProgressTimeLineItemDecoration()
    override fun initViewObserver() {
        super.initViewObserver()
        // The id must be set before the reloadList call that follows, or the first request uses
        // the default.
        activity?.intent?.let {
            viewModel?.id = it.getIntExtra("_id", 0)
        }
        viewModel?.reloadList()
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        viewModel?.poseIndexLiveData?.observe(this) { result ->
            viewBinding?.vSrl?.isRefreshing = false
            dismissLoadingDialog()
            if (result.result) {
                // An empty page ends load-more. With flag "2" the list is also cleared.
                if (result.extInfo?.data.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        result.extInfo?.data?.let {
                            // Appends straight into the adapter's data, so a full
                            // notifyDataSetChanged is needed to redraw.
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {

                        viewBinding?.rvList?.apply {
                            // Removing first keeps the decoration from being added again on every
                            // non-append response.
                            removeItemDecoration(mItemDecoration)
                            addItemDecoration(mItemDecoration)
                        }

                        listAdapter.setList(result.extInfo?.data)
                    }
                }
            } else {
                // A failed response marks the load-more as failed.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }
}

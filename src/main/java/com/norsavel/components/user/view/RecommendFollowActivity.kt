/*
 * Shows a paged list of recommended users to follow, with pull-to-refresh and load-more both
 * asking the view model for data. One observer renders each published page, using the view model's
 * flag to decide whether the page is appended ("1") or replaces the rows. Row taps open a user's
 * piazza. Follow-button taps follow the user after the login gate and update only that row.
 */
package com.norsavel.components.user.view

import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.user.R
import com.norsavel.components.user.adatper.RecommendFollowAdapter
import com.norsavel.components.user.viewmodel.RecommendFollowVM

class RecommendFollowActivity : BasePlusActivity<LayoutOnlyListBinding, RecommendFollowVM>() {

    private val listAdapter: RecommendFollowAdapter = RecommendFollowAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(R.string.user_follow_recommend_title)
    }

    override fun initView() {
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(15f, 5f, 15f, 5f, 10f, 10f)
        viewBinding?.rvList?.setAdapter(listAdapter)
        // The spinner is started by hand for the first load; the observer turns it off when a
        // result arrives.
        viewBinding?.vSrl?.setRefreshing(true)
        viewModel?.reloadList()
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        // Child clicks are only delivered for registered view ids, so the follow button must be
        // added before its listener can fire.
        listAdapter.addChildClickViewIds(R.id.btn_followed)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            AppUtil.loginJumpFilter {
                // Only rows not yet followed (0) send a request; tapping an already followed row
                // does nothing.
                if (listAdapter.getItem(position).star_already == 0) {
                    ServiceFactory.userService?.doFollowUser(listAdapter.getItem(position).userId) {
                        if (it) {
                            // The row is marked followed locally and redrawn alone instead of
                            // reloading the list from the server.
                            listAdapter.getItem(position).star_already = 1
                            listAdapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.show(ContextProvider.getString(R.string.tip_request_server_busy_fail))
                        }
                    }
                }
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            val targetId = listAdapter.getItem(position).userId
            // A row for the signed-in user opens their own piazza rather than the public user
            // page.
            if (targetId == GlobalSpEngine.userId) {
                ServiceFactory.piazzaService?.openMyPiazza()
            } else {
                ServiceFactory.piazzaService?.openUserPiazza(targetId)
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.recommendFollowLiveData?.observe(this, Observer {
            // The spinner is stopped on every result, success or failure.
            viewBinding?.vSrl?.setRefreshing(false)
            if (it.result) {
                // A null or empty page ends paging; on a reload it also clears the current rows.
                if (it.extInfo.isNullOrEmpty()) {
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // flag "1" appends the page, otherwise the list is replaced
                    if ("1" == viewModel?.flag) {
                        // The page is added straight to the adapter's backing list, so a full
                        // data-set refresh is needed to show it.
                        it.extInfo?.let { data -> listAdapter.data.addAll(data) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failed request changes no rows; only the load-more state is marked as failed.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }
}

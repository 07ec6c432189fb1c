/*
 * Shows a paged list of users chosen by the intent's "_type" and "_id" extras, where each row can
 * be followed or unfollowed and tapped to open that user's page. The activity passes the extras to
 * FollowVM, calls reloadList, and then renders whatever listLiveData emits. The view model's flag
 * tells the observer how to apply each response: "1" appends rows, while any other value replaces
 * the list. Pull-to-refresh and the adapter's load-more callback both call back into the view
 * model, so new data always arrives through the same observer.
 */
package com.norsavel.components.user.view

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.user.R
import com.norsavel.components.user.adatper.FollowListAdapter
import com.norsavel.components.user.storage.bean.UserInfo
import com.norsavel.components.user.viewmodel.FollowVM

class FollowActivity : BasePlusActivity<LayoutOnlyListBinding, FollowVM>() {

    private val listAdapter = FollowListAdapter()

    override fun getLayoutResId() = R.layout.layout_only_list

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(R.string.user_follow_title)

    override fun initViewModel() {
        super.initViewModel()
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))
        // A missing "_type" extra falls back to 1, and a missing "_id" falls back to -1.
        viewModel?.type = intent.getIntExtra("_type", 1)
        viewModel?.userId = intent.getIntExtra("_id", -1);
        viewModel?.reloadList()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        // Shows the refresh spinner before the first response arrives; the observer turns it off
        // for any result, success or failure.
        viewBinding?.vSrl?.isRefreshing = true
        viewBinding?.rvList?.adapter = listAdapter
        viewBinding?.rvList?.setDivider(0f, 5f, 0f, 5f, 15f, 15f)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, Observer<VMResponse<List<UserInfo>>> {
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                // An empty page ends load-more. The list is cleared only when flag is "2", so an
                // empty page with flag "1" keeps the rows already shown.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1", the page is added to adapter.data and the whole list is
                    // redrawn. Any other flag replaces the list and scrolls back to the top.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                        viewBinding?.rvList?.scrollToPosition(0)
                    }
                }
            } else {
                // A failed request leaves the current rows alone and only marks load-more as
                // failed, so more pages can still be requested.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        listAdapter.addChildClickViewIds(R.id.v_btn_layout)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.v_btn_layout -> {
                    // A star_already value of 1 sends an unfollow request, and any other value
                    // sends a follow request. The row changes only inside the service callback.
                    // The follow branch stops when its callback gets false, while the unfollow
                    // branch sets the row without checking a result.
                    if (listAdapter.getItem(position).star_already == 1) {
                        ServiceFactory.userService?.doUnFollowUser(listAdapter.getItem(position).id) {
                            listAdapter.getItem(position).star_already = 0
                            listAdapter.notifyItemChanged(position)
                            ToastUtil.show(R.string.user_un_followed_toast_hint)
                        }
                    } else {
                        ServiceFactory.userService?.doFollowUser(listAdapter.getItem(position).id) {
                            if (!it) return@doFollowUser
                            listAdapter.getItem(position).star_already = 1
                            listAdapter.notifyItemChanged(position)
                            ToastUtil.show(R.string.user_followed_toast_hint)
                        }
                    }
                }
            }
        }
        // Tapping a row opens the piazza for that row's user id, wrapped in
        // AppUtil.onClickSynchronized. Nothing happens when piazzaService is null.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ServiceFactory.piazzaService?.openUserPiazza(listAdapter.getItem(position).id)
            }
        }
    }
}

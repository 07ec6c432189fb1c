/*
 * Shows users who match a search keyword in a vertical list. Each row can follow or unfollow its
 * user, or open that user's piazza page. setKeyWord stores the keyword and asks HomeSearchUserVM
 * to reload. The view model's listLiveData then drives the adapter, and its flag decides whether a
 * page is appended or replaces the list. Paging runs through the adapter's load-more module, which
 * calls loadMore and is told by the observer whether more pages remain.
 */
package com.norsavel.components.user.view

import android.annotation.SuppressLint
import android.view.View
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.user.R
import com.norsavel.components.user.adatper.UserListAdapter
import com.norsavel.components.user.viewmodel.HomeSearchUserVM

class HomeSearchUserFragment :
    BasePlusFragment<LayoutOnlyListBinding, HomeSearchUserVM>() {

    companion object {
        fun newInstance() = HomeSearchUserFragment()
    }

    val listAdapter = UserListAdapter()

    /**
     * Starts empty. Because it is stored, initViewModel loads with a keyword that setKeyWord set
     * before the view model existed.
     */
    private var keyword: String = ""

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList(keyword)
    }

    override fun initView() {
        super.initView()
        val emptyView = View.inflate(context, R.layout.layout_empty_view, null); listAdapter.setEmptyView(emptyView)
        // Pull-to-refresh is turned off, so new results come only from setKeyWord or load-more.
        viewBinding?.vSrl?.isEnabled = false
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this) {
            if(it.result) {
                // An empty or null page ends paging. With flag "2" the list is also cleared, so
                // earlier rows do not stay under a keyword that matched nothing.
                if(it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if("1" == viewModel?.flag) {
                        // Flag "1" appends the page to the current data and redraws every row,
                        // which is why the NotifyDataSetChanged lint warning is suppressed.
                        it.extInfo?.let { t -> listAdapter.data.addAll(t) }; listAdapter.notifyDataSetChanged()
                    } else {
                        // Any other flag replaces the whole list and scrolls back to the first
                        // row.
                        listAdapter.setList(it.extInfo)
                        viewBinding?.rvList?.scrollToPosition(0)
                    }
                }

            } else {
                // A failed response only marks the load-more footer as failed and leaves the shown
                // rows as they are.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    fun setKeyWord(keyword: String) {
        this.keyword = keyword
        viewModel?.reloadList(keyword)
    }

    override fun initViewListener() {
        super.initViewListener()

        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        listAdapter.addChildClickViewIds(R.id.v_btn_layout)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.v_btn_layout -> {
                    // A star_already of 1 means the user is already followed, so the tap
                    // unfollows. The row changes only inside the service callback.
                    if(listAdapter.getItem(position).star_already == 1) {
                        ServiceFactory.userService
                            ?.doUnFollowUser(listAdapter.getItem(position).id) {
                                listAdapter.getItem(position).star_already = 0
                                listAdapter.notifyItemChanged(position)
                                ToastUtil.show(R.string.user_un_followed_toast_hint)
                            }
                    } else {
                        ServiceFactory.userService
                            ?.doFollowUser(listAdapter.getItem(position).id) {
                                // The follow callback passes a success flag. On false the row
                                // keeps its state and no toast is shown.
                                if (!it) return@doFollowUser
                                listAdapter.getItem(position).star_already = 1
                                listAdapter.notifyItemChanged(position)
                                ToastUtil.show(R.string.user_followed_toast_hint)
                            }
                    }
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
            ServiceFactory.piazzaService?.openUserPiazza(listAdapter.getItem(position).id)
            }
        }
    }
}

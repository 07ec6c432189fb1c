/*
 * Shows a paged list of users, each row with a follow button. FollowedVM is given a type and user
 * id from the intent, then loads the list, and each result posted to listLiveData is drawn into
 * one shared adapter. The view model's flag decides whether a page is added to the rows or
 * replaces them. Pull-to-refresh reloads the list, the adapter's load-more module asks for the
 * next page, a row's button follows or unfollows that user in place, and tapping a row opens that
 * user's piazza.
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
import com.norsavel.components.user.viewmodel.FollowedVM

class FollowedActivity : BasePlusActivity<LayoutOnlyListBinding, FollowedVM>() {

    /**
     * One adapter for the activity's lifetime; the observer writes pages into it and the listeners
     * read rows from it by position.
     */
    private val listAdapter: FollowListAdapter = FollowListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(R.string.user_followed_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))
        viewModel?.type = intent.getIntExtra("_type", 1)
        viewModel?.userId = intent.getIntExtra("_id", -1)
        viewModel?.reloadList()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.vSrl?.isRefreshing = true
        viewBinding?.rvList?.setAdapter(listAdapter)
        viewBinding?.rvList?.setDivider(
            0F, 5F,
            0F, 5F,
            15F, 15F
        )
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, object : Observer<VMResponse<List<UserInfo>>> {
            override fun onChanged(response: VMResponse<List<UserInfo>>) {
                viewBinding?.vSrl?.isRefreshing = false
                if (response.result) {
                    //加载成功
                    // 查看 返回的 数据 是否为空
                    if (response.extInfo.isNullOrEmpty()) {
                        // 返回的为空.说明没有 更多数据了
                        // 点亮 已加载全部
                        listAdapter.loadMoreModule.loadMoreEnd()
                        // An empty page always ends load-more, but only flag "2" also clears the
                        // rows; with any other flag the rows already shown stay.
                        if ("2" == viewModel?.flag) {
                            // flag 为 "2" 时 清空 列表
                            listAdapter.setList(null)
                        }
                    } else {
                        // 返回的不为空

                        listAdapter.loadMoreModule.loadMoreComplete()
                        // With 20 rows shown, a 10-item page under flag "1" gives 30 rows; under
                        // any other flag it leaves 10 rows, scrolled to the top.
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                            viewBinding?.rvList?.scrollToPosition(0)
                        }
                    }
                } else {
                    // 加载失败
                    // 回显 加载失败
                    // 用于重试
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }


    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vSrl?.setOnRefreshListener { viewModel?.reloadList() }
        // 设置 加载更多监听
        listAdapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadMore() }
        // Registering the button's id sends taps on it to the child-click listener below instead
        // of the row-click listener.
        listAdapter.addChildClickViewIds(
            R.id.v_btn_layout,
        )
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.v_btn_layout) {
                // star_already equal to 1 takes the unfollow path, and any other value takes the
                // follow path.
                if (listAdapter.getItem(position).star_already == 1) {
                    // The unfollow callback updates the row and shows a toast without checking a
                    // result.
                    ServiceFactory.userService?.doUnFollowUser(listAdapter.getItem(position).id) {
                        listAdapter.getItem(position).star_already = 0
                        listAdapter.notifyItemChanged(position)
                        ToastUtil.show(R.string.user_un_followed_toast_hint)
                    }
                } else {
                    ServiceFactory.userService?.doFollowUser(listAdapter.getItem(position).id) {
                        // The follow callback gets a Boolean; when it is false, the row and its
                        // star_already are left unchanged.
                        if (!it) return@doFollowUser
                        listAdapter.getItem(position).star_already = 1
                        listAdapter.notifyItemChanged(position)
                        ToastUtil.show(R.string.user_followed_toast_hint)
                    }
                }
            }
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                ServiceFactory.piazzaService?.openUserPiazza(listAdapter.getItem(position).id)
            }
        }
    }
}

/*
 * Shows a paged list of like notifications and sends taps on them to a profile or a post screen.
 * LikeMsgVM loads the list through reloadList and loadMore. These calls come from the first setup,
 * from pull-to-refresh and from the adapter's load-more hook. Every result comes back through
 * dataLiveData, where the observer stops the refresh spinner and updates the load-more state. The
 * view model's flag decides whether a non-empty page replaces or extends the list, and whether an
 * empty result clears it.
 */
package com.norsavel.components.information.view.dynamic

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.LikeMsgListAdapter
import com.norsavel.components.information.storage.bean.LikeMsgBean
import com.norsavel.components.information.viewmodel.LikeMsgVM

class LikeMsgActivity : BasePlusActivity<LayoutOnlyListBinding, LikeMsgVM>() {

    private val listAdapter: LikeMsgListAdapter = LikeMsgListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList()
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
                .setTitle(R.string.msg_like_title)
    }

    override fun initView() {
        super.initView()
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(8f, LxcRecyclerDecoration.IntervalType.BOTTOM)
        viewBinding?.rvList?.setAdapter(listAdapter)
        // Shows the spinner for the load started in initViewModel; the observer turns it off on
        // the first response, whether it succeeds or fails.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this, object : Observer<VMResponse<List<LikeMsgBean>>> {
            override fun onChanged(response: VMResponse<List<LikeMsgBean>>) {
                viewBinding?.vSrl?.isRefreshing = false
                if (response.result) {
                    // An empty or null page means there is nothing more to load, so the current
                    // rows are kept unless flag is "2", in which case the list is emptied and the
                    // empty view appears.
                    if (response.extInfo.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd()
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // "1" appends the new page, anything else replaces the list
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                        }
                    }
                } else {
                    // A failed request leaves the rows as they are and marks load-more as failed.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        // Only these three child views reach the child listener, which opens the author's page;
        // taps elsewhere on the row go to the item listener below.
        listAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_name, R.id.tv_time)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                when(view.id) {
                    R.id.iv_avatar, R.id.tv_name, R.id.tv_time ->
                        ServiceFactory.piazzaService?.openUserPiazza(listAdapter.getItem(position).user_id)
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val bean: LikeMsgBean = listAdapter.getItem(position)
                // Thread type 1 opens the image detail screen and any other type opens the video
                // screen; both receive thread_id under the key "_id".
                if (bean.thread.type == 1) {
                    ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                            .withInt("_id", bean.thread_id).navigation()
                } else {
                    ARouter.getInstance().build("/piazza/VideoActivity")
                            .withInt("_id", bean.thread_id).navigation()
                }
            }
        }
    }
}

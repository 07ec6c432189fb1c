/*
 * Shows comment messages in a pull-to-refresh list that pages in more rows, fed by CommentMsgVM.
 * The activity asks the view model for data through reloadList and loadMore. One observer on
 * dataLiveData then reads viewModel.flag to choose between replacing the adapter's rows and
 * appending to them. Tapping the avatar, name or time opens the commenter's user page, tapping
 * reply opens a reply dialog, and tapping the row opens the thread's detail screen.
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
import com.norsavel.components.information.adatper.CommentMsgListAdapter
import com.norsavel.components.information.storage.bean.CommentMsgBean
import com.norsavel.components.information.viewmodel.CommentMsgVM
import com.norsavel.components.piazza.view.dailog.ReplyCommentInputDialog

/**
 * 评论消息
 */
class CommentMsgActivity : BasePlusActivity<LayoutOnlyListBinding, CommentMsgVM>() {

    private val listAdapter: CommentMsgListAdapter = CommentMsgListAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun initViewModel() {
        super.initViewModel()
        // The first load is requested as soon as the view model is set up, so the list fills
        // without any user action.
        viewModel?.reloadList()
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.mine_msg_comment)
    }

    override fun initView() {
        super.initView()
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(8F, LxcRecyclerDecoration.IntervalType.BOTTOM)
        viewBinding?.rvList?.adapter = listAdapter

        // The spinner is turned on to match the load requested in initViewModel, and the first
        // response turns it off again.
        viewBinding?.vSrl?.isRefreshing=true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this,object :Observer<VMResponse<List<CommentMsgBean>>>{
            override fun onChanged(response: VMResponse<List<CommentMsgBean>>) {
                // Every response, whether it succeeded or failed, stops the refresh spinner.
                viewBinding?.vSrl?.isRefreshing = false
                if (response.result) {
                    // A null or empty page ends paging. When flag is "2", the rows are also
                    // cleared, which makes the empty view set in initView appear.
                    if (response.extInfo.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd(false)
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // With flag "1", the new page is added after the existing rows and the
                        // whole list is redrawn. Any other flag replaces all rows with this page.
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                        }
                    }
                } else {
                    // A failed response marks the load-more as failed and leaves the current rows
                    // as they are.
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
        viewBinding?.vSrl?.setOnRefreshListener { viewModel?.reloadList() }
        // Only these four views inside a row report child clicks to the listener below.
        listAdapter.addChildClickViewIds(
            R.id.iv_avatar,
            R.id.tv_name,
            R.id.tv_time,
            R.id.tv_reply
        )
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                when (view.id) {
                    R.id.iv_avatar,
                    R.id.tv_name,
                    R.id.tv_time -> {
                        // The avatar, name and time all lead to the same user page, keyed by the
                        // item's user_id.
                        ServiceFactory.piazzaService?.openUserPiazza(item.user_id)
                    }
                    R.id.tv_reply -> {
                        // The reply dialog gets the comment's id and the commenter's user object.
                        ReplyCommentInputDialog(item.comment_id, 2,item.user)
                            .show(this)
                    }
                    else -> {}
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized{
                val item = listAdapter.getItem(position)
                // Items without a thread do nothing when tapped. Thread type 1 opens the image
                // detail route, and every other type opens the video route. Both routes pass
                // thread_id under the "_id" key.
                item.thread?.let {
                    if (it.type == 1) {
                        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                            .withInt("_id", item.thread_id)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/piazza/VideoActivity")
                            .withInt("_id", item.thread_id)
                            .navigation()
                    }
                }
            }
        }
    }

}

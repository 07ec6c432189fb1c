/*
 * Searches topics by the text typed into the search field and lists the results with paging.
 * Picking a result opens its content screen and closes the search. The keyboard's search action
 * hides the keyboard and asks PiazzaPostTopicVM to reload with the query, and reaching the end of
 * the list asks for the next page. A single observer on topicListLiveData applies each response,
 * appending or replacing according to the view model's flag, and shows the response message on
 * failure.
 */
package com.norsavel.modules.circle.view

import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.components.piazza.storage.bean.TopicBean
import com.norsavel.components.piazza.viewmodel.PiazzaPostTopicVM
import com.norsavel.modules.circle.R
import com.norsavel.modules.circle.adatper.TalkSearchAdatper
import com.norsavel.modules.circle.databinding.ActivityTalkSearchBinding

/**
 * Description: 话题搜索
 */
class TalkSearchActivity : BaseBoostActivity<ActivityTalkSearchBinding, PiazzaPostTopicVM>() {

    val listAdapter = TalkSearchAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.activity_talk_search
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)

        super.initView()

        viewBinding?.let {
            // Top padding equal to the status bar height keeps the content below the status bar.
            it.root?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        }

        listAdapter.setEmptyView(
            View.inflate(
                this,
                com.norsavel.components.piazza.R.layout.layout_empty_view,
                null
            )
        )
        viewBinding?.rvList?.setLayoutManagerType(
            LxcRecyclerView.LayoutType.VERTICAL
        )
        viewBinding?.rvList?.setDivider(
            0F,
            8f,
            0f,
            0f,
            8f,
            5f,
        )
        viewBinding?.rvList?.setAdapter(listAdapter)
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvBack?.setOnClickListener {
            finish()
        }
        viewBinding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtil.closeSoftInput(this@TalkSearchActivity)
                viewModel?.reloadList(viewBinding?.etSearch?.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // The next-page request passes no query text; only reloadList receives the search
            // string.
            viewModel?.loadMore()
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val bean: TopicBean = listAdapter.getItem(position)
                ARouter.getInstance().build("/circle/TalkContentActivity").withInt("_id", bean.id)
                    .navigation()
                // Finishing after navigation removes the search screen, so going back from the
                // content screen skips over it.
                finish()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.topicListLiveData?.observe(this) { response ->
            if (response.result) {
                // Here extInfo is the topic list itself, and a null or empty list ends paging.
                // When flag is "2", the list is also cleared so the empty view shows.
                if (response.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()

                    // When flag is "1", the page is appended and the list redrawn; otherwise the
                    // results replace the list.
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else listAdapter.setList(response.extInfo)
                }
            } else {
                // On failure the current results stay, load-more is marked failed, and the
                // response message is shown as a toast.
                listAdapter.loadMoreModule.loadMoreFail()
                ToastUtil.show(response.msg)
            }
        }
    }
}

/*
 * Shows a searchable, paged list of agents and lets the user rename each agent's note or open that
 * agent's users screen. initView sets up the adapter with a header spacer and an empty view, and
 * initViewObserver starts the first load. A single observer on companyMemberLiveData handles first
 * loads, refreshes, searches and load-more pages, using the view model's flag to choose between
 * appending and replacing. Pull-to-refresh, the search key and the adapter's load-more hook all go
 * back through the view model, which pushes its results into that same observer.
 */
package com.norsavel.modules.mine.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.AgentAdatper
import com.norsavel.modules.mine.databinding.ActivityAgentListBinding
import com.norsavel.modules.mine.view.dialog.InputDialog
import com.norsavel.modules.mine.viewmodel.AgentListVM

class AgentListActivity : BaseBoostActivity<ActivityAgentListBinding, AgentListVM>() {

    private val listAdapter by lazy {
        AgentAdatper()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_agent_list
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        viewBinding?.vTitleBar?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        viewBinding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            val headerView = View(this@AgentListActivity)
            // Zero width and 6dp high; because it is added as a header, adapter positions are one
            // greater than indexes in the data list.
            headerView.layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset())
            listAdapter.addHeaderView(headerView)
            val emptyView = View.inflate(this@AgentListActivity, R.layout.layout_empty_view, null)
            listAdapter.setEmptyView(emptyView)
            rvList.setLayoutManagerType(
                LxcRecyclerView.LayoutType.FALLS_VERTICAL,
                1
            )
            rvList.setAdapter(listAdapter)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // The spinner is switched on by hand for the first load, and the observer switches it off
        // again on every response, whether it succeeds or fails.
        viewBinding?.vSrl?.isRefreshing = true
        viewModel?.reloadList()
        viewModel?.companyMemberLiveData?.observe(this) {
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                // An empty or null page ends load-more; the visible list is cleared only when flag
                // is "2", so with any other flag the rows already shown stay.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1" the page is appended to the existing data; with any other flag
                    // it replaces the data and refreshes the total, so the total text only changes
                    // on replacing loads.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.apply { listAdapter.data.addAll(this) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                        viewBinding?.tvTotal?.text = viewModel?.total
                    }
                }
            } else {
                // On failure load-more is marked failed so the adapter can offer a retry, and the
                // server message is shown.
                listAdapter.loadMoreModule.loadMoreFail()
                ToastUtil.show(it.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // Only these two child views send clicks to the listener below.
        listAdapter.addChildClickViewIds(R.id.tv_more, R.id.tv_nickname)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.getItem(position)
            when (view.id) {
                R.id.tv_nickname -> {
                    InputDialog().setTitle("设置备注").titleShow(true)
                        .setSubTitle(item.note_name)
                        .setAffirmListener { _, content ->
                            viewModel?.agentUpdateNoteName(item.id, content) { result ->
                                if (result) {
                                    item.note_name = content;
                                    ToastUtils.showLong("修改成功")
                                    // position + 1 accounts for the header view
                                    listAdapter.notifyItemChanged(position + 1)
                                } else {
                                    ToastUtils.showLong("修改失败")
                                }
                            }
                            return@setAffirmListener false;
                        }.show(this);
                }
                R.id.tv_more -> {
                    // Passes the item's user_id under the "_id" key to the routed screen.
                    ARouter.getInstance().build("/mine/MyUsersActivity")
                        .withInt("_id", item.user_id)
                        .navigation()
                }
            }
        }
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        // Only the search IME action stores the typed text as the keyword and reloads; returning
        // true consumes that action, and every other action returns false so default handling goes
        // on.
        viewBinding?.etSearch?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtil.closeSoftInput(this@AgentListActivity)
                viewModel?.keyword = "${viewBinding?.etSearch?.text}"
                viewModel?.reloadList()
                return@OnEditorActionListener true
            }
            false
        })
        // Further pages are requested through the view model, and their results arrive in the same
        // observer.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
    }
}

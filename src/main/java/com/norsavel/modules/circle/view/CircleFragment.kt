/*
 * Shows a paged, pull-to-refresh list of topic rank entries. Tapping an entry opens that topic's
 * content screen, and the search icon opens the topic search screen. The first time the fragment
 * becomes visible, it asks CircleVM to reload and shows the refresh spinner. Pull-to-refresh also
 * reloads, and reaching the end of the list calls loadMore. A single observer on
 * topicRanktLiveData handles every response and uses the view model's flag to decide whether a
 * page is appended or replaces the list.
 */
package com.norsavel.modules.circle.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.modules.circle.R
import com.norsavel.modules.circle.adatper.CircleAdatper
import com.norsavel.modules.circle.databinding.FragmentCircleBinding
import com.norsavel.modules.circle.storage.bean.TopicRankBean
import com.norsavel.modules.circle.storage.bean.TopicRankData
import com.norsavel.modules.circle.viewmodel.CircleVM

class CircleFragment : BasePlusFragment<FragmentCircleBinding, CircleVM>() {

    companion object {
        fun newInstance(): CircleFragment {
            return CircleFragment()
        }
    }

    /**
     * The adapter is created with the fragment, so the header, empty view, click listener and
     * load-more listener set in the init methods all attach to this one instance.
     */
    val listAdapter = CircleAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_circle
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        viewModel?.reloadList()
        // The spinner is turned on here so the first load looks like a refresh, and the observer
        // turns it off on any response, whether it succeeded or failed.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initView() {
        super.initView()

        viewBinding?.let {
            // Top padding equal to the status bar height keeps the content below the status bar.
            it.root?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
            applyDebouncingClickListener(it.ivTalkSearch)
            // An empty header view, 10 dp tall and zero wide, adds a gap above the first item.
            val view = View(context)
            view.layoutParams = ViewGroup.LayoutParams(0, dpToPxOffset(10))

            listAdapter.addHeaderView(view)
            listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))
            it.rvCircle?.setLayoutManagerType(
                LxcRecyclerView.LayoutType.FALLS_VERTICAL,
                1
            )
            it.rvCircle?.setAdapter(listAdapter)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The clicked position indexes straight into the adapter's data, and that item's
                // id is passed to the content screen under the key "_id".
                val data: TopicRankData = listAdapter.getItem(position)
                ARouter.getInstance().build("/circle/TalkContentActivity")
                    .withInt("_id", data.id).navigation()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewBinding?.let {
            it.vSrl?.setOnRefreshListener {
                viewModel?.reloadList()
            }
        }
        viewModel?.topicRanktLiveData?.observe(this, Observer<VMResponse<TopicRankBean>> { response ->
            viewBinding?.vSrl?.isRefreshing = false
            // A failed response only marks load-more as failed, so the items already shown stay in
            // place.
            if (response.result) {
                // Missing or empty data ends paging, and when flag is "2" the list is also cleared
                // so the empty view can show instead of old entries.
                if (response.extInfo?.data.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()

                    // When flag is "1", the page is appended to the existing data and the whole
                    // list is redrawn. Any other flag replaces the list with just this page.
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.data?.let { it1 -> listAdapter.data.addAll(it1) }
                        listAdapter.notifyDataSetChanged()
                    } else listAdapter.setList(response.extInfo?.data)
                }
            } else listAdapter.loadMoreModule.loadMoreFail()
        })

        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        when (view) {
            viewBinding?.ivTalkSearch -> ARouter.getInstance()
                .build("/circle/TalkSearchActivity").navigation()
        }
    }
}

/*
 * Shows recommended dynamic posts in a two-column recycler list, with pull-to-refresh, load-more,
 * like toggling and tap-through routing. The view model does all loading, and this fragment reacts
 * to listLiveData by appending, replacing or clearing adapter data depending on viewModel.flag. A
 * full reload starts when the fragment first becomes visible. Banner data is requested two seconds
 * after observers are registered, but its updates reach an observer that drops them. Because
 * initView adds a header view, adapter positions are one higher than data indexes, and the like
 * handlers rely on that offset.
 */
package com.norsavel.components.piazza.view

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.RecommendDynamicListAdapter
import com.norsavel.components.piazza.databinding.FragmentPiazzaRecommendDynamicListBinding
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.viewmodel.PiazzaRecommendDynamicListVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PiazzaRecommendDynamicListFragment :
    BasePlusFragment<FragmentPiazzaRecommendDynamicListBinding, PiazzaRecommendDynamicListVM>() {

    companion object {
        fun newInstance(): PiazzaRecommendDynamicListFragment {
            return PiazzaRecommendDynamicListFragment()
        }
    }

    /**
     * Banner adapter whose item clicks open the banner's link through the web browser route,
     * passing the banner title along.
     */
    private val bannerAdapter = ImageBannerAdapter()

    /**
     * Holds one placeholder header, so data index i appears at adapter position i + 1.
     */
    private val listAdapter = RecommendDynamicListAdapter()

    /**
     * Turns the refresh spinner on by hand here; the listLiveData observer turns it off when any
     * response arrives.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        viewModel?.reloadList()
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_piazza_recommend_dynamic_list
    }

    override fun initView() {
        super.initView()
        // A placeholder header with zero width and a height of 1; it only exists to shift the
        // adapter positions by one.
        val headerView = View(context)
        headerView.layoutParams = ViewGroup.LayoutParams(0, 1)
        listAdapter.addHeaderView(headerView)

        // Shown whenever the adapter has no data, for example after setList(null) on an empty
        // first page.
        listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))

        // Uses LxcRecyclerView's FALLS_VERTICAL layout with a count of 2, and attaches the adapter
        // only after the header and empty view are in place.
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 2)
        viewBinding?.rvList?.setAdapter(listAdapter)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Banner updates go to BannerListObserver, which ignores them.
        viewModel?.bannerLiveData?.observe(this, BannerListObserver)
        // Waits two seconds in a coroutine before asking for banner data, so this request runs
        // after the list observer below has been registered.
        launch {
            delay(2_000)
            viewModel?.loadBannerData()
        }
        viewModel?.listLiveData?.observe(
            this,
            object : Observer<VMResponse<List<PiazzaListBean>>> {
                // Handles three cases: a failed result marks load-more failed, a non-empty page is
                // appended or replaced, and an empty or null page ends load-more.
                override fun onChanged(resp: VMResponse<List<PiazzaListBean>>) {
                    viewBinding?.vSrl?.isRefreshing = false
                    // If the result is false, the current data is left as it is and only the
                    // load-more state changes.
                    if (resp.result) {
                        if (resp.extInfo?.isNotEmpty() == true) {
                            listAdapter.loadMoreModule.loadMoreComplete()
                            // A flag of exactly "1" appends the page. Any other value, including a
                            // null viewModel, replaces the list. For example, 20 items plus a
                            // 10-item page gives 30 items when the flag is "1", and 10 items
                            // otherwise.
                            if ("1" == viewModel?.flag) {
                                resp.extInfo?.let { listAdapter.data.addAll(it) }
                                listAdapter.notifyDataSetChanged()
                            } else {
                                listAdapter.setList(resp.extInfo)
                            }
                        } else {
                            // An empty page clears the list unless the flag is "1", in which case
                            // the existing items stay and only load-more ends.
                            if ("1" != viewModel?.flag) listAdapter.setList(null)
                            listAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        )
    }

    override fun initViewListener() {
        super.initViewListener()
        bannerAdapter.setOnItemClickListener { _, _, i ->
            AppUtil.onClickSynchronized {
                // A banner with an empty link does nothing on click.
                val bannerBean = bannerAdapter.getItem(i)
                // Navigation carries both the banner title and the link as string extras.
                if (!TextUtils.isEmpty(bannerBean.getBannerLink())) {
                    ARouter.getInstance()
                        .build("/browser/WebActivity")
                        .withString("_title", bannerBean.getBannerTitle())
                        .withString("_web_link", bannerBean.getBannerLink())
                        .navigation()
                }
            }
        }
        // Only these three view ids trigger the child click listener below.
        listAdapter.addChildClickViewIds(
            R.id.iv_like,
            R.id.tv_like_num,
            R.id.tv_topic_more
        )
        listAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                AppUtil.onClickSynchronized {
                    // The listener's position is used as a data index here, while the notify calls
                    // below add 1 for the header.
                    val item = listAdapter.getItem(position)
                    when (view.id) {
                        R.id.tv_topic_more -> {
                            // 进入圈子
                            ARouter.getInstance()
                                .build("/circle/CircleActivity")
                                .navigation()
                        }
                        R.id.iv_like, R.id.tv_like_num -> {
                            // Each tap toggles the like state. The local item changes only after
                            // the service reports success, and a failure shows a toast instead.
                            // item.id must be non-null, because the !! throws otherwise.
                            if (item.hasLike) {
                                // 已点赞 -> 取消点赞
                                ServiceFactory.piazzaService?.dynamicUnPickLike(item.id!!) {
                                    if (it) {
                                        // 取消点赞成功
                                        item.hasLike = false
                                        // A null count stays null. Otherwise the count drops by
                                        // one and is clamped at zero, so 0 becomes -1 and then 0,
                                        // while 5 becomes 4.
                                        item.collectCount?.let {
                                            item.collectCount = it - 1
                                            if (item.collectCount!! < 0) item.collectCount = 0
                                        }
                                        // Adds 1 so the refresh hits the row below the header.
                                        listAdapter.notifyItemChanged(position + 1)
                                    } else {
                                        ToastUtil.show(R.string.text_fail)
                                    }
                                }
                            } else {
                                // 未点赞 -> 进行点赞
                                ServiceFactory.piazzaService?.dynamicPickLike(item.id!!) {
                                    if (it) {
                                        // 点赞成功
                                        item.hasLike = true
                                        // Increments the count only if it is non-null, for example
                                        // 4 becomes 5.
                                        item.collectCount?.let { item.collectCount = it + 1 }
                                        listAdapter.notifyItemChanged(position + 1)
                                    } else {
                                        ToastUtil.show(R.string.text_fail)
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })
        // Asks the view model for the next page; the result comes back through the listLiveData
        // observer, which sets the load-more state.
        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel?.loadMore()
            }
        })
        // A pull gesture starts a full reload, and the spinner is cleared by the listLiveData
        // observer.
        viewBinding?.vSrl?.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    viewModel?.reloadList()
                }
            }
        )
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppUtil.onClickSynchronized {
                    val item = listAdapter.getItem(position)
                    // Routes by post type. Image and Video posts need item.id, Talk posts need
                    // item.topic, and any other type does nothing on tap.
                    when (item.type) {
                        PiazzaType.Image -> {
                            if (item.id != null) {
                                ARouter.getInstance()
                                    .build("/piazza/DynamicDetailForImageActivity")
                                    .withInt("_id", item.id!!)
                                    .navigation()
                            }
                        }
                        PiazzaType.Talk -> {
                            if (item.topic != null) {
                                ARouter.getInstance()
                                    .build("/circle/TalkContentActivity")
                                    .withInt("_id", item.topic!!.id)
                                    .navigation()
                            }
                        }
                        PiazzaType.Video ->
                            // 视频
                            if (item.id != null) {
                                // Opens the video page with the post id and a fixed list type of
                                // 3.
                                ARouter.getInstance()
                                    .build("/piazza/PageVideoActivity")
                                    .withInt("_id", item.id!!)
                                    .withInt("_list_type", 3)
                                    .navigation()
                            }
                        else -> {
                        }
                    }
                }
            }
        })
    }
}

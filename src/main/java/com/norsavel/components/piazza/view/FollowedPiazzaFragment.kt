/*
 * Shows a feed of posts from followed users, topped by a horizontal strip of recommended users. On
 * first display and on pull-to-refresh, visitors go straight to the recommend feed. Logged-in
 * users first fetch their own profile, and star_count decides between the followed and the
 * recommend feed. When the followed feed returns an empty page, the view model is switched to the
 * recommend feed, so paging continues seamlessly. Clicks open detail screens through ARouter, or
 * follow, share and like, patching the shown bean in place before refreshing the adapter.
 */
package com.norsavel.components.piazza.view

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.PiazzaFollowedListAdapter
import com.norsavel.components.piazza.adatper.PiazzaFollowedRecommendAdapter
import com.norsavel.components.piazza.databinding.FragmentPiazzaFollowedBinding
import com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedHeadBinding
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.viewmodel.FollowedPiazzaVM

class FollowedPiazzaFragment : BasePlusFragment<FragmentPiazzaFollowedBinding, FollowedPiazzaVM>() {
    companion object {
        /**
         * Takes no arguments, so every instance starts with the same state.
         */
        fun newInstance() = FollowedPiazzaFragment()
    }

    /**
     * Assigned in initView; the observers, the listeners and onFirstVisible all read it, so any
     * read before initView throws UninitializedPropertyAccessException.
     */
    lateinit var headBinding: LayoutPiazzaFollowedHeadBinding
    /**
     * Main vertical feed; it carries headBinding.root as its header and an empty view.
     */
    private val listAdapter = PiazzaFollowedListAdapter()
    /**
     * Feeds the horizontal strip of recommended users inside the header.
     */
    private val headAdapter = PiazzaFollowedRecommendAdapter()

    override fun getLayoutResId(): Int = R.layout.fragment_piazza_followed


    override fun onFirstVisible() {
        super.onFirstVisible()
        // Visitors have no profile to check, so they always get the recommend feed and the header
        // stays as it is.
        if (GlobalSpEngine.isVisitor()) {
            viewModel?.isLoadRecommendList = true
            viewModel?.reloadList()
        } else
            ServiceFactory.getUserService()?.getMineUserInfo {
                // Example: star_count 0 selects the recommend feed and shows the header, while
                // star_count 3 selects the followed feed and hides it.
                viewModel?.isLoadRecommendList = it.star_count <= 0
                if (viewModel?.isLoadRecommendList == false)
                    headBinding.root.setGone()
                else
                    headBinding.root.setVisible()
                // reloadList runs inside the callback, so isLoadRecommendList is already set when
                // the request starts.
                viewModel?.reloadList()
            }
        // Called without waiting for the profile callback, so the strip can load before the list
        // does.
        viewModel?.loadRecommend()
        // Stays on until the next listLiveData emission clears it, whether that emission succeeds
        // or fails.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initView() {
        super.initView()
        // Inflated without a parent; it becomes visible only through addHeaderView below.
        headBinding = LayoutPiazzaFollowedHeadBinding.inflate(layoutInflater)
        headBinding.rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
        headBinding.rvList.setDivider(0f, 0f, 0f, 0f, 10f, 10f)
        headBinding.rvList.setAdapter(headAdapter)
        headBinding.rvList.openGlideLoadOptimize()
        // Kept hidden until recommendLiveData reports a successful result.
        headBinding.rvList.setGone()
        listAdapter.addHeaderView(headBinding.root)
        // Shown by the adapter when it holds no data.
        val emptyView = View.inflate(context, R.layout.layout_empty_view, null)
        listAdapter.setEmptyView(emptyView)

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(0f, 0f, 0f, 7f, 0f, 7f)
        viewBinding?.rvList?.setAdapter(listAdapter)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // A failed response leaves the strip hidden or keeps its previous items.
        viewModel?.recommendLiveData?.observe(this, { response ->
            if (response.result) {
                headBinding.rvList.setVisible()
                headAdapter.setList(response.extInfo)
            }
        })
        viewModel?.listLiveData?.observe(this, { response ->
            viewBinding?.vSrl?.isRefreshing = false
            if (response.result) {
                // An empty or null page means the current source has no more items.
                if (response.extInfo.isNullOrEmpty()) {// 所有关注列表已经加载完毕
                    if (viewModel?.isReccommend != true) {// 还没有切换到推荐列表
                        viewModel?.isReccommend = true
                        // Resetting to 1 before loadMore makes the recommend request start from
                        // the first page, not from the followed feed's page count.
                        viewModel?.page = 1
                        // Appended once, at the switch point, so it sits after the followed posts
                        // and before the recommend posts that later pages add.
                        listAdapter.addData(
                            PiazzaListBean(
                                0, 0, "", "", 0L, false,
                                PiazzaType.Recommend, 0, 0,
                                "", "", "", 0, false, false, arrayListOf(), arrayListOf(),
                                null, null, 0.0, "", "", null, ""
                            )
                        )
                        viewModel?.loadMore()
                    } else {// 推荐列表加在完毕
                        // A second empty page, after the switch, means both sources are exhausted.
                        listAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1" the page is appended and the whole adapter refreshed. Any
                    // other flag replaces the list, so for example a reload shows only its first
                    // page.
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(response.extInfo)
                    }
                }
            } else {
                // Lets the load-more footer show its failure state so the user can retry.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })

    }

    override fun initViewListener() {
        super.initViewListener()
        // Only these ids are sent to the child click listener below.
        headAdapter.addChildClickViewIds(R.id.v_close, R.id.btn_followed)
        headAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                when (view.id) {
                    R.id.v_close -> {
                        // Dismisses the recommendation locally, with no server call.
                        headAdapter.removeAt(position)
                    }
                    R.id.btn_followed -> {
                        // The position is captured at click time and reused in the callback to
                        // remove the card.
                        ServiceFactory.getUserService()?.doFollowUser(headAdapter.getItem(position).getUserId()) { followed ->
                            if (followed) {
                                ToastUtil.show(
                                    ContextProvider.getString(R.string.piazza_followed_success)
                                )
                                // The card is removed only when the follow call succeeds; on
                                // failure it stays.
                                headAdapter.removeAt(position)
                            }
                        }
                    }
                }
            }
        }
        headAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val userId = headAdapter.getItem(position).getUserId()
                // The current user's own card opens their own piazza rather than a user page.
                if (userId == GlobalSpEngine.userId)
                    ServiceFactory.getPiazzaService()?.openMyPiazza()
                else
                    ServiceFactory.getPiazzaService()?.openUserPiazza(userId)
            }
        }


        listAdapter.setOnItemClickListener { _, _, position ->
            val piazzaListBean = listAdapter.getItem(position)
        }

        // Child views that route to the handler below instead of the item click.
        listAdapter.addChildClickViewIds(
            R.id.iv_image, R.id.btn_followed, R.id.iv_avatar,
            R.id.iv_share, R.id.tv_share, R.id.iv_collect, R.id.tv_collect
        )
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                val piazzaListBean = listAdapter.getItem(position)

                when (view.id) {
                    R.id.iv_image -> {
                        if (piazzaListBean.type == PiazzaType.Video) {
                            // Tells the video page which feed it came from: 2 for the recommend
                            // feed, 1 for the followed feed.
                            val listType = if (viewModel?.isLoadRecommendList == true) 2 else 1
                            ARouter.getInstance().build("/piazza/PageVideoActivity")
                                .withInt("_id", piazzaListBean.id!!)
                                .withInt("_list_type", listType)
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                                .withInt("_id", piazzaListBean.id!!)
                                .navigation()
                        }
                    }
                    R.id.btn_followed -> {

                        ServiceFactory.getUserService()?.doFollowUser(piazzaListBean.userId!!) { followed ->
                            if (followed) {
                                // The bean is changed only after a successful follow, then every
                                // row is rebound.
                                piazzaListBean.isFollowed = true
                                listAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    R.id.iv_avatar -> {
                        ServiceFactory.getPiazzaService()
                            ?.openUserPiazza(piazzaListBean.userId!!)
                    }
                    R.id.iv_share, R.id.tv_share -> {
                        // Image posts share without counting. Other types report hitShareCount
                        // first, then open the video share.
                        if (piazzaListBean.itemType == PiazzaType.Image.value) {
                            ServiceFactory.getShareService()?.showPiazzaImageShare(
                                activity as BaseActivity<*, *>,
                                piazzaListBean.title!!,
                                piazzaListBean.shareContent,
                                piazzaListBean.thumbnail,
                                piazzaListBean.share_link
                            )
                        } else {
                            piazzaListBean.id?.let {
                                ServiceFactory.getPiazzaService()?.hitShareCount(it)
                            }
                            ServiceFactory.getShareService()?.showPiazzaVideoShare(
                                activity as BaseActivity<*, *>,
                                piazzaListBean.title ?: "",
                                piazzaListBean.shareContent,
                                piazzaListBean.thumbnail,
                                piazzaListBean.share_link,
                                piazzaListBean.video
                            )
                        }
                    }
                    R.id.iv_collect, R.id.tv_collect -> {
                        // hasLike picks the call: unlike if already liked, like otherwise.
                        if (piazzaListBean.hasLike) {
                            ServiceFactory.getPiazzaService()
                                ?.dynamicUnPickLike(piazzaListBean.id!!, {
                                    if (it) {
                                        piazzaListBean.hasLike = false
                                        // Example: collectCount 5 becomes 4. A null count throws
                                        // before the list refreshes.
                                        piazzaListBean.collectCount =
                                            piazzaListBean.collectCount!! - 1
                                        listAdapter.notifyDataSetChanged()
                                    }
                                })
                        } else {
                            ServiceFactory.getPiazzaService()
                                ?.dynamicPickLike(piazzaListBean.id!!,
                                    {
                                        if (it) {
                                            piazzaListBean.hasLike = true
                                            // Mirrors the unlike path: 5 becomes 6, applied only
                                            // when the call reports success.
                                            piazzaListBean.collectCount =
                                                piazzaListBean.collectCount!! + 1
                                            listAdapter.notifyDataSetChanged()
                                        }
                                    })
                        }
                    }

                }
            }

        }
        // Routes by item type. Follow items open a user page, and any other type, including
        // Recommend, does nothing.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val piazzaListBean = listAdapter.getItem(position)
                when (piazzaListBean.type) {
                    PiazzaType.Video -> {
                        val listType = if (viewModel?.isLoadRecommendList == true) 2 else 1
                        ARouter.getInstance().build("/piazza/PageVideoActivity")
                            .withInt("_id", piazzaListBean.id!!)
                            .withInt("_list_type", listType)
                            .navigation()
                    }
                    PiazzaType.Image -> {
                        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                            .withInt("_id", piazzaListBean.id!!)
                            .navigation()
                    }
                    PiazzaType.Follow -> {
                        val userId = piazzaListBean.userId
                        // The null check keeps a missing userId from matching, so such an item
                        // opens nothing.
                        if (userId != null && userId == GlobalSpEngine.userId) {
                            ServiceFactory.getPiazzaService()?.openMyPiazza()
                        } else
                            userId?.let { ServiceFactory.getPiazzaService()?.openUserPiazza(it) }
                    }
                    else -> {
                    }
                }
            }

        }
        // After the switch, this same call pages through the recommend feed.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        // Navigation to RecommendFollowActivity goes through AppUtil.loginJumpFilter.
        headBinding.vFollowRecommend.setOnClickListener {
            AppUtil.loginJumpFilter {
                ARouter.getInstance().build("/user/RecommendFollowActivity").navigation()
            }
        }
        // Repeats the onFirstVisible decision, so a refresh can switch between the followed and
        // recommend feeds if star_count has changed.
        viewBinding?.vSrl?.setOnRefreshListener {
            if (GlobalSpEngine.isVisitor()) {
                viewModel?.isLoadRecommendList = true
                viewModel?.reloadList()
            } else
                ServiceFactory.getUserService()?.getMineUserInfo {
                    viewModel?.isLoadRecommendList = it.star_count <= 0
                    if (viewModel?.isLoadRecommendList == false)
                        headBinding.root.setGone()
                    else
                        headBinding.root.setVisible()
                    viewModel?.reloadList()
                }
            viewModel?.loadRecommend()
            // Set explicitly so the spinner stays on until listLiveData clears it.
            viewBinding?.vSrl?.isRefreshing = true
        }
    }


}

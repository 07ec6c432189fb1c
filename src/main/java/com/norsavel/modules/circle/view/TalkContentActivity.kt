/*
 * Shows one topic's detail page: a collapsing header with the topic's picture, title, intro and
 * counts, and below it a two-column list of posts that can be sorted, refreshed, paged and liked.
 * TalkContentVM does the loading: initViewModel sets the topic id and starts both requests, and
 * initViewObserver draws whatever topicDetailLiveData and listLiveData deliver. The sort buttons
 * write the sort value into the view model, restyle themselves through sortBtn and reload the
 * list. The join button opens a cached popup that starts an image or video post and then sends the
 * current topic through EventBus.
 */
package com.norsavel.modules.circle.view

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.KUtils
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.components.piazza.adatper.RecommendDynamicListAdapter
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.bean.TopicBean
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.storage.even.EventSelectTopic
import com.norsavel.modules.circle.R
import com.norsavel.modules.circle.databinding.ActivityTalkContentBinding
import com.norsavel.modules.circle.viewmodel.TalkContentVM
import com.alibaba.android.arouter.launcher.ARouter
import com.ruffian.library.widget.helper.RBaseHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import com.norsavel.components.piazza.R as PiazzaR

/**
 * Click targets are compared by reference against the binding's views, so a view is only handled
 * if it is passed to applyDebouncingClickListener in initView.
 */
class TalkContentActivity :
    BaseBoostActivity<ActivityTalkContentBinding, TalkContentVM>() {

    /**
     * One adapter serves the whole screen; the header view added in initView takes adapter
     * position 0, so data index n is adapter position n + 1.
     */
    private val listAdapter = RecommendDynamicListAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_talk_content

    override fun initView() {
        super.initView()
        val viewBinding = viewBinding
        if (viewBinding == null) return
        viewBinding.apply {
            // The status bar is made transparent in getImmersionBarSetting, so the title bar is
            // padded by the status bar height to keep its icons below it.
            flTitleBar.setPadding(0, ImmersionBar.getStatusBarHeight(this@TalkContentActivity), 0, 0)
            applyDebouncingClickListener(
                ivBackTalk,
                ivBackTalk1,
                ivShareTalk,
                ivShareTalk1,
                tvSortTalk1,
                tvSortTalk2,
                tvPartakeTalk
            )
            BarUtils.addMarginTopEqualStatusBarHeight(col1Toolbar)
            absTalk.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // verticalOffset is zero or negative while the app bar collapses. For example,
                    // with a totalScrollRange of 300, an offset of -300 gives 300 >= 300, which
                    // turns the status bar white and shows the pinned toolbar; any smaller
                    // distance hides it again.
                    val verticalOffset1 = abs(verticalOffset)
                    if (verticalOffset1 >= appBarLayout.totalScrollRange) {
                        //完全滑出
                        BarUtils.setStatusBarColor(this@TalkContentActivity, ColorUtils.getColor(R.color.white))
                        col1Toolbar.setVisible()
                    } else {
                        //未完全滑出
                        BarUtils.setStatusBarColor(this@TalkContentActivity, ColorUtils.getColor(R.color.transparent))
                        col1Toolbar.setGone()
                    }
                }
            })
            val headerView = View(this@TalkContentActivity).apply {
                // This header is a 6 dp blank spacer above the grid. Because of it, the like
                // handlers notify position + 1.
                layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset())
            }
            this@TalkContentActivity.listAdapter.addHeaderView(headerView)
            this@TalkContentActivity.listAdapter.showLike = true
            this@TalkContentActivity.listAdapter.setEmptyView(
                View.inflate(
                    this@TalkContentActivity,
                    R.layout.layout_empty_view,
                    null
                )
            )
            // The two-column staggered layout is set before the adapter is attached.
            rvTalk?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 2)
            rvTalk?.adapter = this@TalkContentActivity.listAdapter
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        val viewBinding = viewBinding
        if (viewBinding == null) return
        when {
            view === viewBinding.ivBackTalk || view === viewBinding.ivBackTalk1 -> {
                finish()
            }
            view === viewBinding.ivShareTalk || view === viewBinding.ivShareTalk1 -> {
                // Sharing goes through the login check and then loads the current user. Nothing
                // happens if the topic detail has not arrived yet, because the extInfo chain is
                // then null.
                AppUtil.loginJumpFilter {
                    ServiceFactory.userService?.getMineUserInfo { user ->
                        viewModel?.topicDetailLiveData?.value?.extInfo?.apply {
                            ServiceFactory.shareService?.showPiazzaImageShare(
                                this@TalkContentActivity,
                                title,
                                content,
                                picture,
                                "$share_link&code=${user.code}"
                            )
                        }
                    }
                }
            }
            view === viewBinding.tvSortTalk1 -> {
                // The first sort button stores 2 and the second stores 1. sortBtn reads the same
                // values to pick which button gets the white background, so the two places must
                // change together.
                viewModel?.sort = 2
                sortBtn()
                viewModel?.reloadList()
            }
            view === viewBinding.tvSortTalk2 -> {
                viewModel?.sort = 1
                sortBtn()
                viewModel?.reloadList()
            }
            view === viewBinding.tvPartakeTalk -> {
                showDynamicPop()
            }
        }
    }

    /**
     * The popup is created on the first tap and reused afterwards. Its click listeners therefore
     * keep the topicBean that existed when it was created.
     */
    var popupWindow: PopupWindow? = null
    private fun showDynamicPop() {
        val topicDetailVM = viewModel?.topicDetailLiveData?.value
        // The topic bean is built from the loaded detail. It stays null while the detail is
        // missing, and isEmpty then reports it as empty, so a toast is shown instead.
        val topicBean = topicDetailVM?.extInfo?.let {
            TopicBean(
                it.click_count,
                it.content,
                it.id,
                it.join_count,
                it.picture,
                it.title
            )
        }
        if (ObjectUtils.isEmpty(topicBean)) {
            ToastUtils.showLong("没有获取到圈子内容")
            return
        }
        if (popupWindow == null) {
            val popView = View.inflate(this, R.layout.pop_post_talk, null).apply {
                // The PopupWindow is 135 by 110 dp and focusable, so a touch outside the popup
                // dismisses it.
                popupWindow = PopupWindow(this, 135.dpToPxOffset(), 110.dpToPxOffset(), true)
            }
            popupWindow?.isOutsideTouchable = true
            popView.findViewById<View>(R.id.v_pop_image).setOnClickListener {
                ServiceFactory.piazzaService?.postImage(this@TalkContentActivity)
                // The posting screen is opened first. After one second, the topic is posted as a
                // sticky event so that a subscriber registering later still receives it.
                launch {
                    delay(1000)
                    EventBus.getDefault().postSticky(EventSelectTopic(topicBean!!))
                }
                popupWindow?.dismiss()
            }
            popView.findViewById<View>(R.id.v_pop_video).setOnClickListener {
                ServiceFactory.piazzaService?.postVideo(this@TalkContentActivity)
                launch {
                    delay(1000)
                    EventBus.getDefault().postSticky(EventSelectTopic(topicBean!!))
                }
                popupWindow?.dismiss()
            }
        }
        // The popup is anchored to the join button, with negative offsets pulling it 12 dp left
        // and 10 dp up.
        popupWindow?.showAsDropDown(viewBinding?.tvPartakeTalk, -12.dpToPxOffset(), -10.dpToPxOffset(), Gravity.TOP)
    }

    fun sortBtn() {
        val viewBinding = viewBinding
        if (viewBinding == null) return
        val tvSort1Helper = (viewBinding.tvSortTalk1.helper as RBaseHelper<TextView>)
        val tvSort2Helper = (viewBinding.tvSortTalk2.helper as RBaseHelper<TextView>)
        // Both backgrounds are reset to transparent before one is highlighted. With any sort value
        // other than 1 or 2, neither button is highlighted.
        tvSort1Helper.backgroundColorNormal = ContextProvider.getColor(R.color.transparent)
        tvSort2Helper.backgroundColorNormal = ContextProvider.getColor(R.color.transparent)

        if (viewModel?.sort == 2) {
            tvSort1Helper.backgroundColorNormal = ContextProvider.getColor(R.color.white)
        }
        if (viewModel?.sort == 1) {
            tvSort2Helper.backgroundColorNormal = ContextProvider.getColor(R.color.white)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The topic id comes from the "_id" extra and defaults to 0. Detail and list are requested
        // together, and the refresh spinner is shown until the first list response.
        viewModel?.id = intent.getIntExtra("_id", 0)
        viewModel?.netTopicDetail()
        viewBinding?.vSrl?.isRefreshing = true
        viewModel?.reloadList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.topicDetailLiveData?.observe(this, Observer {
            viewBinding?.apply {
                // The same picture URL fills the header image and both small avatars, one for the
                // expanded header and one for the pinned toolbar.
                ImageLoadUtil.loadAvatarPhoto(
                    this@TalkContentActivity,
                    Uri.parse(it.extInfo?.picture ?: ""),
                    ivPicture
                )
                ImageLoadUtil.loadPhotoRetain(
                    this@TalkContentActivity,
                    Uri.parse(it.extInfo?.picture ?: ""),
                    ivPictureUser,
                    48.dpToPxOffset()
                )
                ImageLoadUtil.loadPhotoRetain(
                    this@TalkContentActivity,
                    Uri.parse(it.extInfo?.picture ?: ""),
                    ivPictureUser1,
                    48.dpToPxOffset()
                )

                it.extInfo?.run {
                    tvContentTalk.text = "简介：$content"
                    tvTitleTalk.text = "#$title"
                    tvTitleTalk1.text = "#$title"
                    // Click and join counts are formatted by KUtils.numberToW with the 万 unit. The
                    // same string is written to the expanded header and to the collapsed toolbar.
                    tvClickCountTalk.text = "${KUtils.numberToW(click_count, "", "万")}浏览 ${
                        KUtils.numberToW(
                            join_count, "", "万"
                        )
                    }参与"
                    tvClickCountTalk1.text = "${KUtils.numberToW(click_count, "", "万")}浏览 ${
                        KUtils.numberToW(
                            join_count, "", "万"
                        )
                    }参与"
                }
            }
        })
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        viewModel?.listLiveData?.observe(this, Observer { response ->
            viewBinding?.vSrl?.isRefreshing = false
            if (response.result) {
                val isEmpty = response.extInfo.isNullOrEmpty()
                if (isEmpty) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    // An empty page ends load-more paging. The shown list is cleared only when
                    // flag is "2"; for other flags the rows already shown stay.
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // When flag is "1", the rows are appended to the existing data. Otherwise they
                    // replace it and the grid scrolls back to the top.
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(response.extInfo)
                        viewBinding?.rvTalk?.scrollToPosition(0)
                    }
                }
            } else {
                // A failed response marks load-more as failed and leaves the current rows
                // untouched.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(PiazzaR.id.iv_like, PiazzaR.id.tv_like_num)
        // Like taps are handled inside onClickSynchronized, and the local item changes only after
        // the service reports success.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                val data = listAdapter.getItem(position)
                when (view.id) {
                    R.id.iv_like, R.id.tv_like_num -> {
                        // An item that is not liked yet gets a like request; an item that is
                        // already liked gets an unlike request.
                        if (!data.hasLike) {
                            ServiceFactory.piazzaService?.dynamicPickLike(data.id!!) {
                                if (it) {
                                    data.hasLike = true
                                    // If collectCount is null it stays null; otherwise it grows by
                                    // one.
                                    data.collectCount = data.collectCount?.plus(1)
                                    // The notified position is one higher than the data position
                                    // because of the spacer header.
                                    listAdapter.notifyItemChanged(position + 1)
                                } else {
                                    ToastUtil.show(PiazzaR.string.text_fail)
                                }
                            }
                        } else {
                            ServiceFactory.piazzaService?.dynamicUnPickLike(data.id!!) {
                                if (it) {
                                    data.hasLike = false
                                    // The unlike count is floored at zero. For example, a stale
                                    // count of 0 becomes -1 and is then reset to 0.
                                    data.collectCount?.let { count ->
                                        data.collectCount = count - 1
                                        if (data.collectCount!! < 0) {
                                            data.collectCount = 0
                                        }
                                    }
                                    listAdapter.notifyItemChanged(position + 1)
                                } else {
                                    ToastUtil.show(PiazzaR.string.text_fail)
                                }
                            }
                        }
                    }
                }
            }
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        // A row opens VideoActivity when its type is Video and the image detail screen otherwise.
        // The post id is passed as "_id", and rows with a null id do nothing.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val bean: PiazzaListBean = listAdapter.getItem(position)
                if (bean.type == PiazzaType.Video) {
                    bean.id?.let {
                        ARouter.getInstance().build("/piazza/VideoActivity")
                            .withInt("_id", it).navigation()
                    }
                } else {
                    bean.id?.let {
                        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                            .withInt("_id", it).navigation()
                    }
                }
            }
        }
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        // The transparent status bar lets the header image draw under it, which is why initView
        // pads the title bar and switches the status bar colour while collapsing.
        ContextProvider.setStatusBarTextColor(window, true)
        return super.getImmersionBarSetting().transparentStatusBar()
    }
}

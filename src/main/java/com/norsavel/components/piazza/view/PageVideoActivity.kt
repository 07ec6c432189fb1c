/*
 * Shows a vertical feed of video posts, one per page, where the page that snaps into view plays
 * its video and is published as the shared preview post. The like, comment, share and follow
 * handlers all read that preview post. Posts arrive one at a time from the view model:
 * nextLiveData appends to the end and prevLiveData inserts at the front. After each settled
 * scroll, the activity requests more posts on either side that has fewer than four items left.
 * currentPosition tracks the snapped index and shifts by one on each front insert, so it keeps
 * naming the same post. Only one player is kept live: starting a page releases the previous
 * player, and the lifecycle callbacks pause, resume and release that same player.
 */
package com.norsavel.components.piazza.view

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.PageVideoAdapter
import com.norsavel.components.piazza.databinding.ActivityPageVideoBinding
import com.norsavel.components.piazza.databinding.ItemPageVideoBinding
import com.norsavel.components.piazza.storage.bean.PiazzaDetailBean
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.view.dailog.CommentDialog
import com.norsavel.components.piazza.view.dailog.CommentInputDialog
import com.norsavel.components.piazza.viewmodel.PageVideoVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.song.videoplayer.PlayListener
import org.song.videoplayer.QSVideoView

class PageVideoActivity : BaseBoostActivity<ActivityPageVideoBinding, PageVideoVM>() {

    /**
     * Player of the page now playing. curPlayVideo replaces it, and onResume, onStop and onDestroy
     * act on it.
     */
    private var currentVideo: QSVideoView? = null
    /**
     * Listener attached to currentVideo, kept so it can be removed before the next page's player
     * takes over.
     */
    private var playListener: PlayListener? = null
    private var currentData: PiazzaDetailBean? = null

    /**
     * Makes the list settle on one item per fling; calling findSnapView on it is how every handler
     * here finds the visible page.
     */
    var snapHelper: PagerSnapHelper? = null
    /**
     * Adapter index of the page last seen settled. The scroll listener compares against it to
     * decide whether a new video must start, and each front insert raises it by one.
     */
    private var currentPosition: Int = 0

    val listAdapter: PageVideoAdapter = PageVideoAdapter()


    override fun getLayoutResId(): Int {
        return R.layout.activity_page_video
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        return super.getImmersionBarSetting()
                .statusBarColor(R.color.color_transparency)
                .navigationBarColor(R.color.color_black)
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        ContextProvider.setStatusBarTextColor(window, true)
    }

    override fun initView() {
        super.initView()

        viewBinding?.run {
            rvList?.run {
                // A single-column vertical layout, so with the snap helper each item fills the
                // page.
                setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
                adapter = listAdapter
            }

            snapHelper = PagerSnapHelper()
            snapHelper?.attachToRecyclerView(rvList)
        }

        addListener()
    }

    override fun initViewModel() {
        super.initViewModel()

        // _list_type is handed to the view model before any loading starts; a missing extra gives
        // 0.
        viewModel?.listType = intent.getIntExtra("_list_type", 0)

        // Loads the first post by the id the activity was opened with.
        viewModel?.loadData(intent.getIntExtra("_id", 0))
    }

    override fun initViewObserver() {
        super.initViewObserver()

        // Whenever the shared preview post is set, its comment_count is written into the snapped
        // page's tvComment, so a changed count shows without rebinding the adapter.
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.observe(this, {
            it?.extInfo?.let { info ->
                snapHelper?.run {
                    findSnapView(viewBinding?.rvList?.layoutManager!!)
                }?.let { view ->
                    DataBindingUtil.bind<ItemPageVideoBinding>(view)
                }?.let { binding ->
                    binding.tvComment.text = info.comment_count.toString()
                }
            }
        })

        viewModel?.nextLiveData?.observe(this, {
            it?.let { response ->
                if (response.result) {
                    listAdapter.addData(response.extInfo!!)
                    // Only the very first post starts playback from here; later pages are started
                    // by the scroll listener.
                    if (listAdapter.data.size == 1) {
                        launch {

                            // The wait gives the list time to lay out the new item so findSnapView
                            // can return it; if no view is found yet, playback is skipped.
                            delay(200)
                            snapHelper?.run {
                                findSnapView(viewBinding?.rvList?.layoutManager!!)
                            }?.let { view ->
                                curPlayVideo(view)
                            }

                            // With one item loaded the snapped position is 0, which is below 4, so
                            // the post before it is requested.
                            inspectPrevData()
                        }
                    }

                    // Chains loading: each appended post may request the next one, until at least
                    // four items lie from currentPosition onward or the last post has no next id.
                    // At currentPosition 0 this keeps going while the size is 1, 2 or 3 and stops
                    // at 4.
                    inspectNextData()
                }
            }

        })

        viewModel?.prevLiveData?.observe(this, {
            it?.let { response ->
                if (response.result) {
                    // Inserting at index 0 shifts every item down by one, so currentPosition moves
                    // with it to keep naming the same post.
                    currentPosition++
                    listAdapter.addData(0, response.extInfo!!)

                    // Keeps filling backwards while the snapped page is within the first four
                    // positions and the first post has a prev id.
                    inspectPrevData()
                }
            }
        })

    }

    override fun initViewListener() {
        super.initViewListener()

        // Only taps on these child views reach the click listener below.
        listAdapter.addChildClickViewIds(
            R.id.iv_close,
            R.id.v_comment_input,
            R.id.iv_comment, R.id.tv_comment,
            R.id.iv_share, R.id.iv_add_followed, R.id.tv_share,
            R.id.iv_like, R.id.tv_like,
            R.id.iv_avatar,
            R.id.qs_video,
        )

        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                val data = this.listAdapter.getItem(position)

                // Binding of the page currently snapped, used to update the like icon and count in
                // place; it is null when no page is snapped.
                val itemBinding = snapHelper?.run {
                    findSnapView(viewBinding?.rvList?.layoutManager!!)
                }?.let { view ->
                    DataBindingUtil.bind<ItemPageVideoBinding>(view)
                }

                when (view.id) {
                    R.id.iv_close -> {// 关闭
                        finish()
                    }

                    R.id.iv_comment,
                    R.id.tv_comment -> {
                        // The dialog takes the id of the post currently published as preview, not
                        // of the clicked position.
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.run {
                            CommentDialog(
                                this@PageVideoActivity, this.id,
                                true
                            ).show(this@PageVideoActivity)
                        }
                    }

                    R.id.iv_like,
                    R.id.tv_like -> {
                        // A like_already of 1 sends the tap to the unlike call; any other value
                        // sends it to the like call, so taps toggle.
                        if (PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already == 1) {
                            // Uses the preview post's id, falling back to the id the activity was
                            // opened with.
                            ServiceFactory.piazzaService?.dynamicUnPickLike(
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.id
                                    ?: intent.getIntExtra("_id", 0)
                            ) { result: Boolean ->

                                if (result) {
                                    itemBinding?.ivLike?.setImageResource(R.drawable.ic_video_unlike)

                                    // The flag and count on the shared post object are changed so
                                    // later taps and the double-tap handler see the new state; a
                                    // like_count of 10 becomes 9 and tvLike shows 9.
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already =
                                        0
                                    val likeCount =
                                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count
                                            ?: 0
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count =
                                        likeCount - 1

                                    itemBinding?.tvLike?.text = (likeCount - 1).toString()
                                }

                            }
                        } else {
                            ServiceFactory.piazzaService?.dynamicPickLike(
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.id
                                    ?: this@PageVideoActivity.intent.getIntExtra("_id", 0)
                            ) { result: Boolean ->
                                if (!result) return@dynamicPickLike
                                itemBinding?.ivLike?.setImageResource(R.drawable.ic_video_like)

                                // Like the unlike branch, this callback updates the icon and
                                // count only when result reports success.
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already =
                                    1
                                val likeCount =
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count
                                        ?: 0
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count =
                                    likeCount + 1

                                itemBinding?.tvLike?.text = (likeCount + 1).toString()
                            }
                        }

                    }

                    R.id.v_comment_input -> {// 评论
                        AppUtil.onClickSynchronized {
                            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                                CommentInputDialog(it.id).show(this@PageVideoActivity)
                            }
                        }
                    }

                    R.id.iv_share,
                    R.id.tv_share -> {// 分享
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {

                            // The share is counted through the piazza service before the share
                            // sheet opens with the post's title, content, thumbnail, link and
                            // video.
                            ServiceFactory.piazzaService?.hitShareCount(it.id)

                            ServiceFactory.shareService?.showPiazzaVideoShare(
                                this@PageVideoActivity,
                                it.title,
                                it.shareContent,
                                it.shareThumb,
                                it.share_link,
                                it.video
                            )
                        }
                    }

                    R.id.iv_avatar -> { // 跳转到个人页
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                            ServiceFactory.piazzaService?.openUserPiazza(it.user_id)
                        }
                    }

                    R.id.iv_add_followed -> {   // 关注
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                            // The toast appears only when the follow callback reports success;
                            // failures show nothing.
                            ServiceFactory.userService?.doFollowUser(it.user_id) { succeed: Boolean ->
                                if (succeed) {
                                    ToastUtil.show(R.string.piazza_followed_success)
                                }
                            }
                        }
                    }
                }


            }
        }

    }

    private fun addListener() {
        viewBinding?.rvList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            // Only the idle state is handled, so work happens once per settled scroll rather than
            // on every frame.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 当前页面
                        val view = snapHelper?.run {
                            // Once scrolling stops, the snapped view is the page now on screen.
                            findSnapView(viewBinding?.rvList?.layoutManager!!)
                        }!!
                        val position = recyclerView.getChildAdapterPosition(view)
                        // A new video starts only when the settled page differs from the last one,
                        // so a drag that snaps back to the same page leaves playback alone.
                        if (currentPosition != position) {
                            curPlayVideo(view)
                        }

                        inspectNextData()
                        inspectPrevData()

                        // Stored for the next comparison in this listener.
                        currentPosition = position
                    }
                    else -> {}
                }
            }
        })
    }

    fun inspectNextData() {
        // Items from currentPosition to the end; with 10 items at position 7 the remainder is 3,
        // so the post after the last item is requested.
        val remain = listAdapter.data.size - currentPosition
        if (remain < 4) {// 预加载
            val item = listAdapter.getItem(listAdapter.data.size - 1)

            val nextId = item.adjacent_thread.next
            // A next id of 0 or less ends the forward chain, so nothing is loaded.
            if (nextId > 0)
                viewModel?.loadData(nextId)
        }
    }

    fun inspectPrevData() {
        val view = snapHelper?.run {
            findSnapView(viewBinding?.rvList?.layoutManager!!)
        } ?: return
        val position = viewBinding?.rvList?.getChildAdapterPosition(view)
        if (position != null) {
            // Positions 0 to 3 leave fewer than four pages above, so the post before the first
            // item is requested; each success inserts it and checks again.
            if (position < 4) {
                // 往上面加载
                val item = listAdapter.getItem(0)

                val nextId = item.adjacent_thread.prev
                // A prev id of 0 or less ends the backward chain.
                if (nextId > 0)
                    viewModel?.loadPrevData(nextId)
            }
        }
    }

    fun curPlayVideo(view: View) {
        // Post under the given view, looked up by its adapter position.
        currentData = viewBinding?.rvList?.run {
            listAdapter.getItem(getChildAdapterPosition(view))
        }

        if (currentData != null) {
            // Publishing it as the preview post points the button handlers and the comment count
            // observer at this page.
            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.postValue(
                VMResponse(
                    true,
                    "", currentData
                )
            )
        }

        // 播放视频
        val itemBinding =
            DataBindingUtil.bind<ItemPageVideoBinding>(view)!!

        // The previous page's player is released and its listener detached before the new one
        // starts, so only one video plays at a time.
        currentVideo?.run {
            releaseInThread()
            removePlayListener(playListener)
        }

        // A page whose player has no url gets no listener and is not played, yet it still becomes
        // currentVideo.
        if (itemBinding.qsVideo.url != null) {
            // A fresh listener is made for each page and captures that page's itemBinding.
            playListener = object : PlayListener {
                // event codes reported by the player
                override fun onEvent(what: Int, vararg extra: Int?) {
                    // Event 12 hides the play button, 13 shows it and 18 calls play again; codes
                    // not listed are ignored.
                    when (what) {
                        12 -> {
                            itemBinding.ivPlayBtn?.setGone()
                        }
                        13 -> {
                            itemBinding.ivPlayBtn?.setVisible()
                        }
                        18 -> {
                            itemBinding.qsVideo.play()
                        }
                        // A first tap waits 300 ms and then toggles pause or play. A second tap
                        // within that window cancels the pending toggle and likes the post
                        // instead.
                        1005 -> {
                            clickCount++
                            clickJob?.cancel()
                            if (clickCount == 1) {
                                clickJob = launch {
                                    delay(300)
                                    clickCount = 0

                                    val video = itemBinding.qsVideo
                                    if (video.isPlaying) {
                                        video.pause()
                                    } else {
                                        video.play()
                                    }

                                }
                            }
                            if (clickCount == 2) {
                                clickCount = 0

                                if (PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already == 1) {
                                    // An already liked post is not liked again by a double tap;
                                    // return leaves onEvent with clickCount already reset.
                                    return
                                }

                                ServiceFactory.piazzaService?.dynamicPickLike(
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.id
                                        ?: this@PageVideoActivity.intent.getIntExtra("_id", 0)
                                ) { result: Boolean ->
                                    if (!result) return@dynamicPickLike
                                    itemBinding?.ivLike?.setImageResource(R.drawable.ic_video_like)

                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already =
                                        1
                                    val likeCount =
                                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count
                                            ?: 0
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count =
                                        likeCount + 1

                                    itemBinding?.tvLike?.text = (likeCount + 1).toString()
                                }
                            }

                        }
                    }
                }

                override fun onMode(mode: Int) {
                }

                override fun onStatus(status: Int) {
                }

            }
            // The listener is attached before play so events from the start of playback reach it.
            itemBinding.qsVideo.setPlayListener(playListener)
            itemBinding.qsVideo.play()
        }


        // Kept even without a url, so the next page change still releases this player.
        currentVideo = itemBinding.qsVideo
    }

    /**
     * Taps counted within the 300 ms window; it is set back to 0 when the window ends or a second
     * tap arrives.
     */
    var clickCount = 0
    /**
     * Pending single-tap toggle, cancelled on every new tap.
     */
    var clickJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Resumes only a player that has a url and is not already playing.
        if (!TextUtils.isEmpty(currentVideo?.url)) {
            if (currentVideo?.isPlaying != true) currentVideo?.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing on stop and resuming in onResume keep the video in step with the activity being
        // visible.
        currentVideo?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentVideo?.release()

        // The shared preview post is cleared so it no longer holds this screen's post after the
        // activity is destroyed.
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value = null
    }
}

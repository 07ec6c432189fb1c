/*
 * Shows one post's video full screen with its author, title and like, comment and share counts,
 * and lets the viewer play, like, comment, share and follow. initView reads the post id from the
 * intent extra "_id" and asks the view model to load it. The result arrives through the shared
 * PiazzaLiveData.nowPreviewPiazzaInfoLiveData, whose observer fills the views and starts playback.
 * Click handlers read that same shared value, and like changes are written back into it so the
 * icon and count stay in step with it. The lifecycle methods pause, resume and reload the post,
 * and at the end clear that value and release the player.
 */
package com.norsavel.components.piazza.view

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.databinding.ActivityDynamicDetailForVideoBinding
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.view.dailog.CommentDialog
import com.norsavel.components.piazza.view.dailog.CommentInputDialog
import com.norsavel.components.piazza.viewmodel.DynamicDetailForVideoVM

import org.song.videoplayer.PlayListener

/**
 * @Description: 动态详情视频页面
 */
class DynamicDetailForVideoActivity : BasePlusActivity<ActivityDynamicDetailForVideoBinding, DynamicDetailForVideoVM>(),
    View.OnClickListener {

    /**
     * Set to true when the player reports event 18 and read on event 14 so that the loading dialog
     * is skipped for replays; nothing in this class sets it back to false, so it stays true for
     * the rest of this screen's life.
     */
    var isRePlay: Boolean = false

    override fun getLayoutResId() = R.layout.activity_dynamic_detail_for_video
    /**
     * Keeps the base bar settings, makes the status bar transparent over the video and makes the
     * navigation bar black.
     */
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
        setActivityBackgroundColor(Color.BLACK)
        super.initView()

        // The status bar is transparent, so the close button is padded down by the status bar
        // height to sit below it.
        viewBinding?.ivClose?.let {
            it.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        }

        viewBinding?.qsVideo?.let {
            it.openCache()
        }
        // The loading dialog shown here is dismissed by the observer as soon as any result
        // arrives, successful or not. An id missing from the intent is sent as 0.
        showLoadingDialog()
        viewModel?.loadData(intent.getIntExtra("_id", 0))
    }

    override fun initViewObserver() {
        super.initViewObserver()

        // The views are filled only when the result flag is true and extInfo is present; otherwise
        // the dialog is still dismissed but the views keep their previous contents.
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.observe(this, Observer { vm ->
            this.dismissLoadingDialog()
            vm?.let {
                if (it.result) {
                    viewBinding?.apply {
                        it.extInfo?.let { detail ->
                            //用户信息
                            detail.user?.let { user ->
                                ImageLoadUtil.loadAvatarPhoto(
                                    this@DynamicDetailForVideoActivity,
                                    Uri.parse(user.avatarUrl),
                                    ivAvatar
                                )
                                tvName.text = "@" + user.userName

                                // The follow button is hidden for authors the viewer already
                                // follows and for the viewer's own posts, found by comparing the
                                // author id with GlobalSpEngine.userId.
                                if (user.isFollowed || GlobalSpEngine.userId == user.userId) {
                                    ivAddFollowed.setGone()
                                } else {
                                    ivAddFollowed.setVisible()
                                }
                            }

                            tvTitle.text = detail.title

                            // Playback starts right after loading only when the post has a
                            // non-empty video URL.
                            if (!TextUtils.isEmpty(detail.video)) {
                                qsVideo.setUp(detail.video)
                                qsVideo.play()
                            }

                            // like_already is 1 for a post the viewer has liked; any other value
                            // shows the unliked icon.
                            if (detail.like_already == 1) {
                                ivLike.setImageResource(R.drawable.ic_video_like)
                            } else {
                                ivLike.setImageResource(R.drawable.ic_video_unlike)
                            }
                            tvLike.text = detail.like_count.toString()

                            tvComment.text = detail.comment_count.toString()

                            tvShare.text = detail.share_count.toString()
                        }
                    }
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        val value = PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value
        // Playback resumes only if a video URL is loaded and the player reports that it is not
        // playing; with a null binding the comparison is false, so nothing happens.
        if (!TextUtils.isEmpty(value?.extInfo?.video))
            if (viewBinding?.qsVideo?.isPlaying() == false) {
                viewBinding?.qsVideo?.play()
            }
    }

    override fun onStop() {
        super.onStop()
        // Pausing in onStop pairs with the play call in onResume, so the video does not keep
        // playing while the screen is hidden.
        viewBinding?.qsVideo?.pause()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.ivClose?.setOnClickListener(this)
        viewBinding?.vCommentInput?.setOnClickListener(this)
        viewBinding?.ivComment?.setOnClickListener(this)
        viewBinding?.tvComment?.setOnClickListener(this)
        viewBinding?.ivShare?.setOnClickListener(this)
        viewBinding?.ivAddFollowed?.setOnClickListener(this)
        viewBinding?.tvShare?.setOnClickListener(this)
        viewBinding?.ivLike?.setOnClickListener(this)
        viewBinding?.tvLike?.setOnClickListener(this)
        viewBinding?.ivAvatar?.setOnClickListener(this)

        viewBinding?.qsVideo?.setPlayListener(object : PlayListener {
            override fun onStatus(status: Int) {
            }

            override fun onMode(mode: Int) {
            }

            // Events are matched by raw numbers from the player: 13 and 12 show and hide the play
            // button overlay, 14 shows the loading dialog unless a replay is running, and 15
            // dismisses it.
            override fun onEvent(what: Int, vararg extra: Int?) {
                when (what) {
                    // playback finished: play again without the loading dialog
                    18 -> {
                        isRePlay = true
                        viewBinding?.qsVideo?.play()
                    }
                    13 -> {
                        viewBinding?.ivPlayBtn?.setVisible()
                    }

                    12 -> {
                        viewBinding?.ivPlayBtn?.setGone()
                    }

                    14 -> {
                        if (!isRePlay) {
                            showLoadingDialog()
                        }
                    }

                    15 -> {
                        dismissLoadingDialog()
                    }

                    else -> {}
                }
            }
        })

        // Tapping the video switches between pause and play, depending on the player's current
        // state.
        viewBinding?.qsVideo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (viewBinding?.qsVideo?.isPlaying() == true) {
                    viewBinding?.qsVideo?.pause();
                } else {
                    viewBinding?.qsVideo?.play()
                }
            }
        })

    }

    override fun onClick(v: View?) {
        // Every click goes through AppUtil.onClickSynchronized, and the comment and like branches
        // wrap their work in it a second time.
        AppUtil.onClickSynchronized {
            when (v) {
                viewBinding?.ivClose -> {
                    finish()
                }

                viewBinding?.vCommentInput -> {   //打开评论弹窗
                    AppUtil.onClickSynchronized {
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                            // Both comment dialogs take the post id from the shared value, so
                            // neither opens before the post has loaded.
                            CommentInputDialog(it.id).show(this@DynamicDetailForVideoActivity)
                        }
                    }
                }

                viewBinding?.ivComment, viewBinding?.tvComment -> {
                    AppUtil.onClickSynchronized {
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                            CommentDialog(this@DynamicDetailForVideoActivity, it.id, true)
                                .show(this@DynamicDetailForVideoActivity)
                        }
                    }
                }

                viewBinding?.ivLike, viewBinding?.tvLike -> {
                    AppUtil.onClickSynchronized {
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                            // When the post is already liked, the unlike request is sent and
                            // return@onClickSynchronized leaves the lambda, so the like request
                            // below is not sent as well. If the shared value or its extInfo is
                            // null, the like request goes ahead. Both requests take the post id
                            // from the intent.
                            if (it.like_already == 1) {
                                ServiceFactory.piazzaService?.dynamicUnPickLike(intent.getIntExtra("_id", 0)) { result ->
                                    if (result) {
                                        viewBinding?.ivLike?.setImageResource(R.drawable.ic_video_unlike)
                                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already =
                                            0
                                        // On success the count is read from the shared value,
                                        // falling back to 0, then decremented and written back: a
                                        // count of 5 becomes 4 in both the stored value and the
                                        // label.
                                        var like_count = PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                                            it.like_count
                                        } ?: kotlin.run {
                                            0
                                        }
                                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count =
                                            --like_count
                                        viewBinding?.tvLike?.text = like_count.toString()
                                    }
                                }

                                return@onClickSynchronized
                            }
                        }

                        ServiceFactory.piazzaService?.dynamicPickLike(
                            intent.getIntExtra("_id", 0)
                        ) { result ->
                            if (!result) return@dynamicPickLike
                            viewBinding?.ivLike?.setImageResource(R.drawable.ic_video_like)
                            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already =
                                1
                            val like_count = PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                                it.like_count
                            } ?: kotlin.run {
                                0
                            }
                            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count =
                                like_count + 1
                            viewBinding?.tvLike?.text = (like_count + 1).toString()
                        }
                    }
                }

                viewBinding?.ivShare, viewBinding?.tvShare -> {  //分享
                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                        // The share count is reported at the moment the share sheet is opened.
                        ServiceFactory.piazzaService?.hitShareCount(it.id)
                        ServiceFactory.shareService?.showPiazzaVideoShare(
                            this@DynamicDetailForVideoActivity,
                            it.title,
                            it.shareContent,
                            it.shareThumb,
                            it.share_link,
                            it.video
                        )
                    }
                }

                viewBinding?.ivAvatar -> {  //查看用户日常动态
                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                        ServiceFactory.piazzaService?.openUserPiazza(it.user_id)
                    }
                }

                viewBinding?.ivAddFollowed -> { //关注用户

                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                        // A successful follow only shows a toast.
                        ServiceFactory.userService?.doFollowUser(it.user_id) { result ->
                            if (result) {
                                ToastUtil.show(R.string.piazza_followed_success)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // As on the image detail: a detail screen opened above this one took the shared post over,
        // so this screen's own post is loaded again.
        if (PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.id != intent.getIntExtra("_id", 0)) {
            viewModel?.loadData(intent.getIntExtra("_id", 0))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the shared value no longer holds this screen's post; the player is released
        // after the base teardown has run.
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value = null
        viewBinding?.qsVideo?.release()
    }

}

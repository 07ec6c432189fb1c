/*
 * Binds each plaza detail item to a full-screen video page in a load-more list through data
 * binding. Each bind sets the close button below the status bar, fills in the author's avatar,
 * name and follow button, and sets up the video player with its cover. It also shows the like
 * state and the like, comment and share counts. The binding is kept in one adapter-wide field that
 * every convert call overwrites.
 */
package com.norsavel.components.piazza.adatper

import android.net.Uri
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.getActivity
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.databinding.ItemPageVideoBinding
import com.norsavel.components.piazza.storage.bean.PiazzaDetailBean

//广场
class PageVideoAdapter :
    BaseQuickAdapter<PiazzaDetailBean, BaseViewHolder>(R.layout.item_page_video),
    LoadMoreModule {
    /**
     * Shared by all rows and replaced on each convert, so after binding it refers only to the most
     * recently bound row.
     */
    private var viewBinding: ItemPageVideoBinding? = null

    override fun convert(holder: BaseViewHolder, item: PiazzaDetailBean) {
        viewBinding = DataBindingUtil.bind(holder.itemView)
        // The top padding equals the status bar height so the close icon clears it. The !! throws
        // if the context does not resolve to an Activity.
        viewBinding?.ivClose?.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(context.getActivity()!!),
            0,
            0
        )
        viewBinding?.apply {
            qsVideo.openCache()
        }
        viewBinding?.apply {
            // Avatar, cover image, user name and follow button are set only when the item has a
            // user.
            item.user?.let { userInfo ->
                ImageLoadUtil.loadAvatarPhoto(
                    context,
                    Uri.parse(userInfo.avatarUrl),
                    ivAvatar
                )
                ImageLoadUtil.loadPhoto(
                    context,
                    Uri.parse(item.thumb),
                    qsVideo.coverImageView
                )
                tvName.text = "@${userInfo.userName}"
                // The follow button appears only if the author is not yet followed and is not the
                // signed-in user, whose id is read from GlobalSpEngine.
                if (!userInfo.isFollowed && GlobalSpEngine.userId != userInfo.userId) {
                    ivAddFollowed.setVisible()
                } else {
                    ivAddFollowed.setGone()
                }
            }
            tvTitle.text = item.title
            // The player is set up only when a video URL is present.
            if (!TextUtils.isEmpty(item.video)) {
                qsVideo.setUp(item.video)
            }
            //点赞
            if (item.like_already == 1) {
                ivLike.setImageResource(R.drawable.ic_video_like)
            } else {
                ivLike.setImageResource(R.drawable.ic_video_unlike)
            }
            tvLike.text = item.like_count.toString()
            tvComment.text = item.comment_count.toString()
            tvShare.text = item.share_count.toString()
        }
    }
}

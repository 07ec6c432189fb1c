/*
 * Renders one reply row (view type 2) of the comment tree through data binding: avatar, name,
 * content, relative time, optional reply target and like state. Tapping the like icon calls the
 * like or unlike API for the reply. On a true result the click handler updates the bean, and it
 * redraws the icon and count only if the row still shows that bean.
 */
package com.norsavel.components.piazza.adatper.comment

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.api.ICommentApi
import com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding
import com.norsavel.components.piazza.storage.bean.CommentSunsetBean

// 评论子类展示
class CommentSunsetNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_comment_subset

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding is attached once here so convert can fetch it with getBinding; without it
        // convert returns early and the row stays empty.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of other classes are skipped, which leaves a recycled row with its earlier
        // content.
        if (item !is CommentSunsetBean) return
        val binding = DataBindingUtil.getBinding<ItemCommentSubsetBinding>(helper.itemView)
        binding ?: return
        // 用户头像
        val uri = Uri.parse(item.user.avatarUrl)
        ImageLoadUtil.loadAvatarPhoto(context, uri, binding.ivAvatar)
        // 用户名称
        binding.tvName.text = item.user.userName
        // 用户评论
        binding.tvContent.text = item.content
        // 发布时间
        binding.tvTime.text = DateUtil.timeCompare(item.time)
        // 回复用户信息显示
        if (item.replyUser == null) {
            // Both views are hidden explicitly so a recycled row does not keep an earlier reply's
            // target label.
            binding.tvReplyTag.setGone()
            binding.tvReplyUser.setGone()
        } else {
            binding.tvReplyTag.setVisible()
            binding.tvReplyUser.setVisible()
            binding.tvReplyUser.text = item.replyUser?.userName
        }
        // 点赞
        if (item.hasLike) {
            binding.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
        }
        binding.tvLike.text = item.likeCount.toString()
        // The tag records which bean the view currently shows. The async callbacks compare it by
        // identity, so a recycled row is not redrawn with another item's like state.
        binding.ivLike.tag = item
        binding.ivLike.setOnClickListener {
            // 该评论已经点赞过  需要取消点赞
            if (item.hasLike) {
                // hasLike is read at click time, not bind time, so after an unlike succeeds the
                // next tap sends a like.
                unPickLikeReply(item.id) {
                    if (it) {
                        item.hasLike = false
                        // The bean changes even if its row was recycled, so a rebind shows the new
                        // count; for example, 5 likes becomes 4.
                        item.likeCount -= 1
                        if (binding.ivLike.tag === item) {
                            binding.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
                            binding.tvLike.text = item.likeCount.toString()
                        }
                    }
                }
            } else {
                pickLikeReply(item.id) {
                    if (it) {
                        item.hasLike = true
                        item.likeCount += 1
                        if (binding.ivLike.tag === item) {
                            binding.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
                            binding.tvLike.text = item.likeCount.toString()
                        }
                    }
                }
            }
        }
        // 点击头像跳转页面
        binding.ivAvatar.setOnClickListener {
            // If getPiazzaService returns null, the tap does nothing.
            ServiceFactory.getPiazzaService()?.openUserPiazza(item.user.userId)
        }
    }

    // 回复点赞
    private fun pickLikeReply(id: Int, ev: (Boolean) -> Unit) {
        // Builds a Retrofit client for the API host on each call and hands the reply-like request
        // to HttpManager. The response's result flag is passed on as success.
        HttpManager.go(
            LxcRetrofitFactory.retrofit(
                Host.API.toUrl()
            ).create(ICommentApi::class.java).replyPickLikeAsync(id)) {
            ev.invoke(it.result)
        }
    }

    // 回复取消点赞
    private fun unPickLikeReply(id: Int, ev: (Boolean) -> Unit) {
        // Follows the same flow as pickLikeReply for the unlike endpoint; a false result leaves
        // the bean and views unchanged.
        HttpManager.go(
            LxcRetrofitFactory.retrofit(
                Host.API.toUrl()
            ).create(ICommentApi::class.java).replyUnPickLikeAsync(id)) {
            ev.invoke(it.result)
        }
    }
}

/*
 * Binds a parent comment node into a list row, filling its avatar, name, text, time and like
 * state, up to two inline reply previews and a "more replies" row. The data binding is attached
 * once per holder in onViewHolderCreated and fetched again in convert on every bind. A like tap on
 * a reply sends a request through pickLikeReply or unPickLikeReply. Only a true result changes
 * that reply's hasLike and likeCount. Views are redrawn only if the like icon's tag still points
 * to the same reply object, so a holder recycled meanwhile keeps its new content.
 */
package com.norsavel.components.piazza.adatper.comment

import android.net.Uri
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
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
import com.norsavel.components.piazza.databinding.ItemCommentParentBinding
import com.norsavel.components.piazza.storage.bean.CommentParentBean

class CommentParentNodeProvider : BaseNodeProvider() {

  /**
   * Separates this provider's rows from those of other providers on the same node adapter; another
   * provider returning 1 would collide with it.
   */
  override val itemViewType: Int
    get() = 1

  override val layoutId: Int
    get() = R.layout.item_comment_parent

  /**
   * Attaching the binding here lets convert reuse it through getBinding; without this bind,
   * getBinding yields null and convert leaves the row untouched.
   */
  override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    DataBindingUtil.bind<ItemCommentParentBinding>(viewHolder.itemView)
  }

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    // Nodes of any other type are skipped without changing the row.
    if (item !is CommentParentBean) {
      return
    }
    val bean = item
    val binding = DataBindingUtil.getBinding<ItemCommentParentBinding>(helper.itemView)
    if (binding != null) {
      // The top row gets no divider line; every other position shows it.
      if (helper.adapterPosition == 0) {
        binding.vLine.setGone()
      } else {
        binding.vLine.setVisible()
      }
      val uri = Uri.parse(bean.user.avatarUrl)
      ImageLoadUtil.loadAvatarPhoto(context, uri, binding.ivAvatar)
      if (bean.hasLike) {
        binding.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
      } else {
        binding.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
      }
      binding.tvLike.text = bean.likeCount.toString()
      binding.tvName.text = bean.user.userName
      binding.tvContent.text = bean.content
      binding.tvTime.text = DateUtil.timeCompare(bean.time)

      // A missing first reply hides its whole block; otherwise every field is set again, because a
      // recycled holder may still show an earlier item's reply.
      if (bean.sunsetComment1 == null) {
        binding.includeCommentSunsetOne.vRoot.setGone()
      } else {
        // Holding the reply in a local val ties the click lambdas to this exact object, even if
        // the holder is later bound to another node.
        val commentSunsetOne = bean.sunsetComment1!!
        binding.includeCommentSunsetOne.vRoot.setVisible()
        // The tag marks which reply currently occupies this view; the like callbacks compare
        // against it by identity before touching views.
        binding.includeCommentSunsetOne.ivLike.tag = commentSunsetOne
        val uri1 = Uri.parse(commentSunsetOne.user.avatarUrl)
        ImageLoadUtil.loadAvatarPhoto(context, uri1, binding.includeCommentSunsetOne.ivAvatar)
        binding.includeCommentSunsetOne.tvName.text = commentSunsetOne.user.userName
        binding.includeCommentSunsetOne.tvContent.text = commentSunsetOne.content
        binding.includeCommentSunsetOne.tvTime.text = DateUtil.timeCompare(commentSunsetOne.time)
        if (commentSunsetOne.hasLike) {
          binding.includeCommentSunsetOne.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
        } else {
          binding.includeCommentSunsetOne.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
        }
        binding.includeCommentSunsetOne.tvLike.text = commentSunsetOne.likeCount.toString()
        // The reply tag and target name appear only when the reply addresses another user.
        if (commentSunsetOne.replyUser == null) {
          binding.includeCommentSunsetOne.tvReplyTag.setGone()
          binding.includeCommentSunsetOne.tvReplyUser.setGone()
        } else {
          binding.includeCommentSunsetOne.tvReplyTag.setVisible()
          binding.includeCommentSunsetOne.tvReplyUser.setVisible()
          binding.includeCommentSunsetOne.tvReplyUser.text = commentSunsetOne.replyUser
              ?.userName
        }
        // Listeners are replaced on every bind, so a click always acts on the reply bound last; a
        // null piazza service makes the tap do nothing.
        binding.includeCommentSunsetOne.ivAvatar.setOnClickListener {
          ServiceFactory.getPiazzaService()?.openUserPiazza(commentSunsetOne.user.userId)
        }
        binding.includeCommentSunsetOne.ivLike.setOnClickListener {
          // The request follows the current state. For example, hasLike true with likeCount 5
          // sends an unlike request, and a true result leaves false and 4.
          if (commentSunsetOne.hasLike) {
            unPickLikeReply(commentSunsetOne.id) {
              // A false result leaves both the bean and the views as they were.
              if (it) {
                commentSunsetOne.hasLike = false
                commentSunsetOne.likeCount--
                if (binding.includeCommentSunsetOne.ivLike.tag === commentSunsetOne) {
                  // This runs only while the tag is still this reply. If the holder was rebound
                  // first, the bean is still updated, and the new count shows the next time that
                  // reply is bound.
                  binding.includeCommentSunsetOne.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
                  binding.includeCommentSunsetOne.tvLike.text = commentSunsetOne.likeCount.toString()
                }
              }
            }
          } else {
            pickLikeReply(commentSunsetOne.id) {
              if (it) {
                commentSunsetOne.hasLike = true
                commentSunsetOne.likeCount++
                if (binding.includeCommentSunsetOne.ivLike.tag === commentSunsetOne) {
                  binding.includeCommentSunsetOne.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
                  binding.includeCommentSunsetOne.tvLike.text = commentSunsetOne.likeCount.toString()
                }
              }
            }
          }
        }
      }
      // The second reply preview repeats the first one's logic on its own include, so changes to
      // one block need mirroring in the other.
      if (bean.sunsetComment2 == null) {
        binding.includeCommentSunsetTwo.vRoot.setGone()
      } else {
        val commentSunsetTwo = bean.sunsetComment2!!
        binding.includeCommentSunsetTwo.vRoot.setVisible()
        binding.includeCommentSunsetTwo.ivLike.tag = commentSunsetTwo
        val uri2 = Uri.parse(commentSunsetTwo.user.avatarUrl)
        ImageLoadUtil.loadAvatarPhoto(context, uri2, binding.includeCommentSunsetTwo.ivAvatar)
        binding.includeCommentSunsetTwo.tvName.text = commentSunsetTwo.user.userName
        binding.includeCommentSunsetTwo.tvContent.text = commentSunsetTwo.content
        binding.includeCommentSunsetTwo.tvTime.text = DateUtil.timeCompare(commentSunsetTwo.time)
        if (commentSunsetTwo.hasLike) {
          binding.includeCommentSunsetTwo.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
        } else {
          binding.includeCommentSunsetTwo.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
        }
        binding.includeCommentSunsetTwo.tvLike.text = commentSunsetTwo.likeCount.toString()
        if (commentSunsetTwo.replyUser == null) {
          binding.includeCommentSunsetTwo.tvReplyTag.setGone()
          binding.includeCommentSunsetTwo.tvReplyUser.setGone()
        } else {
          binding.includeCommentSunsetTwo.tvReplyTag.setVisible()
          binding.includeCommentSunsetTwo.tvReplyUser.setVisible()
          binding.includeCommentSunsetTwo.tvReplyUser.text = commentSunsetTwo.replyUser
              ?.userName
        }
        binding.includeCommentSunsetTwo.ivAvatar.setOnClickListener {
          ServiceFactory.getPiazzaService()?.openUserPiazza(commentSunsetTwo.user.userId)
        }
        binding.includeCommentSunsetTwo.ivLike.setOnClickListener {
          if (commentSunsetTwo.hasLike) {
            unPickLikeReply(commentSunsetTwo.id) {
              if (it) {
                commentSunsetTwo.hasLike = false
                commentSunsetTwo.likeCount--
                if (binding.includeCommentSunsetTwo.ivLike.tag === commentSunsetTwo) {
                  binding.includeCommentSunsetTwo.ivLike.setImageResource(R.drawable.ic_comment_unfabulous)
                  binding.includeCommentSunsetTwo.tvLike.text = commentSunsetTwo.likeCount.toString()
                }
              }
            }
          } else {
            pickLikeReply(commentSunsetTwo.id) {
              if (it) {
                commentSunsetTwo.hasLike = true
                commentSunsetTwo.likeCount++
                if (binding.includeCommentSunsetTwo.ivLike.tag === commentSunsetTwo) {
                  binding.includeCommentSunsetTwo.ivLike.setImageResource(R.drawable.ic_comment_fabulous)
                  binding.includeCommentSunsetTwo.tvLike.text = commentSunsetTwo.likeCount.toString()
                }
              }
            }
          }
        }
      }
      // Hide the "more" row only when there is nothing left to load and nothing already loaded
      if (bean.moreCommentCount <= 0 && bean.commentMoreSunset.isNullOrEmpty()) {
        binding.vCommentMoreLayout.setGone()
      } else {
        binding.vCommentMoreLayout.setVisible()
        // While expanded, the count prompt and arrow are hidden but the row stays. For example,
        // moreCommentCount 0 with a non-empty commentMoreSunset keeps the row visible.
        if (bean.isExpanded) {
          binding.vTvCommentMoreArrow.setGone()
          binding.tvCommentMore.setGone()
        } else {
          binding.vTvCommentMoreArrow.setVisible()
          binding.tvCommentMore.setVisible()
          // moreCommentCount is formatted into the comment_unfold_more string resource.
          binding.tvCommentMore.text = String.format(ContextProvider.getString(R.string.comment_unfold_more),
              bean.moreCommentCount)
        }
      }
    }
  }

  /**
   * Builds the comment API against the Host.API base URL on each call, runs the like request
   * through HttpManager.go and passes the response's getResult() boolean to ev.
   */
  private fun pickLikeReply(id: Int, ev: (Boolean) -> Unit) {
    HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICommentApi::class.java).replyPickLikeAsync(id)) {
      ev(it.getResult())
    }
  }

  /**
   * Same path as pickLikeReply, but it calls the unlike endpoint for the given reply id.
   */
  private fun unPickLikeReply(id: Int, ev: (Boolean) -> Unit) {
    HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICommentApi::class.java).replyUnPickLikeAsync(id)) {
      ev(it.getResult())
    }
  }
}

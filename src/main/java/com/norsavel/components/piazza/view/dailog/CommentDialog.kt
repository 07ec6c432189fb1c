/*
 * Shows the comment list for one post in a bottom-sheet dialog. It also lets the user post, reply
 * to, copy, report and like comments, like or share the post, and open a user's page. initView
 * sets up the list and asks the view model for the first page. initViewObserver binds three
 * LiveData streams to the views: the shared preview-post data, the view model's comment pages and
 * its expanded-reply lists. initViewListener and onClick turn taps and long presses into reply
 * dialogs, view model calls, router navigation or share calls. Each posted reply is built into a
 * CommentSunsetBean and handed to viewModel.addNewComment together with its parent node and that
 * node's adapter position.
 */
package com.norsavel.components.piazza.view.dailog

import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ClipboardUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.comment.CommentNodeAdapter
import com.norsavel.components.piazza.databinding.DialogCommentListBinding
import com.norsavel.components.piazza.storage.bean.CommentParentBean
import com.norsavel.components.piazza.storage.bean.CommentSunsetBean
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.viewmodel.DynamicCommentVM
import com.norsavel.base.medial.router.ServiceFactory

/**
 * The activity hosts the long-press menus, the input dialogs opened from menus and rows, and the
 * share sheets. piazzaId is the post used for loading, posting and liking. isVideo picks the video
 * or image share call.
 */
class CommentDialog(val activity: BaseActivity<*, *>, var piazzaId: Int, var isVideo: Boolean) :
    BasePlusBottomDialog<CommentDialog, DialogCommentListBinding, DynamicCommentVM>(),
    View.OnClickListener {


    /**
     * Holds CommentParentBean rows and CommentSunsetBean child rows in one flat data list. Every
     * position used below indexes that list, so positions shift when a node expands or a row is
     * inserted.
     */
    private val listAdapter = CommentNodeAdapter()


    override fun getExLayoutResId(): Int {
        return R.layout.dialog_comment_list
    }

    override fun initView() {
        super.initView()
        exViewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        exViewBinding?.rvList?.setDivider(
            0f, 0f, 0f, 10f, 10f, 18f
        )
        exViewBinding?.rvList?.setAdapter(listAdapter)

        // Shows "0" until the first page arrives; the commentLiveData observer then overwrites it
        // with viewModel.totalCount.
        exViewBinding?.tvCommentCount?.text =
            String.format(
                ContextProvider.getString(R.string.comment_count_num_hint), "0"
            )

        //加载动态评论列表
        viewModel?.id = piazzaId
        // The id is set before reloadList, so that the first page is requested for this post.
        viewModel?.reloadList()

    }

    override fun initViewListener() {
        super.initViewListener()

        exViewBinding?.tvInput?.setOnClickListener(this)
        exViewBinding?.tvShare?.setOnClickListener(this)//分享
        exViewBinding?.ivShare?.setOnClickListener(this)//分享
        exViewBinding?.ivCollect?.setOnClickListener(this)//点赞
        exViewBinding?.tvCollect?.setOnClickListener(this)//点赞
        exViewBinding?.ivComment?.setOnClickListener(this)
        exViewBinding?.tvComment?.setOnClickListener(this)
        exViewBinding?.ivAvatar?.setOnClickListener(this)

        // A new page comes back through commentLiveData, whose observer appends it when the view
        // model's flag is "1".
        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel?.loadMore()
            }
        })

        // Registering the two preview-reply slots sends long presses on them to the child
        // long-click listener below. Long presses elsewhere on a row go to the item listener.
        listAdapter.addChildLongClickViewIds(
            R.id.include_comment_sunset_one,
            R.id.include_comment_sunset_two
        )

        // Takes the name, content, id and author of whichever bean the row holds. Any other row
        // type leaves the strings empty and userId at 0.
        listAdapter.setOnItemLongClickListener { adapter, view, position ->
            val data = listAdapter.getItem(position)
            var userId: Int
            var authorName = ""
            var authorContent = ""
            var id = ""
            when (data) {
                is CommentParentBean -> {
                    authorName = data.user.userName
                    authorContent = data.content
                    id = "${data.id}"
                    userId = data.user.userId
                }
                is CommentSunsetBean -> {
                    authorName = data.user.userName
                    authorContent = data.content
                    id = "${data.id}"
                    userId = data.user.userId
                }
                else -> {
                    userId = 0
                }
            }

            // Menu header, for example "Ann：hello", with the full-width colon between name and
            // content.
            val hintStr = "$authorName：$authorContent"

            // The report entry is last, so removeLast drops only that entry on the user's own
            // comment. Example: with GlobalSpEngine.userId 42 and a comment by user 42, the menu
            // is just reply and copy.
            val strList = mutableListOf("回复", "复制", "举报")
            if (GlobalSpEngine.userId == userId) {
                strList.removeLast()
            }

            // Every menu choice runs inside AppUtil.loginJumpFilter. Reply reuses
            // showCommentInputDialog, so parent and child rows are routed the same way as a plain
            // tap.
            CommentLongClickDialog(hintStr, strList) { _, item ->
                AppUtil.loginJumpFilter {
                    when (item) {
                        "回复" -> showCommentInputDialog(position)
                        "复制" -> {
                            ClipboardUtil.put(context, authorContent)
                            ToastUtils.showLong("已复制到剪切板")
                        }
                        "举报" -> {
                            // The author check is repeated here, as well as in the menu. Reporting
                            // opens the report screen with is_comment true and the comment id as a
                            // string.
                            if (GlobalSpEngine.userId == userId) {
                                ToastUtils.showLong("不能举报自己！")
                            } else {
                                ARouter.getInstance().build("/piazza/ReportActivity").withBoolean("is_comment", true)
                                    .withString("_id", id).navigation()
                            }
                        }
                    }
                }
            }.show(activity)

            // Returning true consumes the long press.
            true
        }

        // The cast to CommentParentBean holds because the two preview slots are only registered
        // for the parent layout. The menu fields come from sunsetComment1 or sunsetComment2,
        // depending on which slot was pressed.
        listAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val node = listAdapter.getItem(position) as CommentParentBean
            var userId: Int
            var authorName = ""
            var authorContent = ""
            var id = ""
            when (view.id) {
                R.id.include_comment_sunset_one -> {
                    authorName = node.sunsetComment1?.user?.userName ?: ""
                    // content is required here: the !! throws if the slot's bean or its content is
                    // null.
                    authorContent = node.sunsetComment1?.content!!
                    id = "${node.sunsetComment1?.id}"
                    userId = node.sunsetComment1?.user?.userId ?: 0
                }
                R.id.include_comment_sunset_two -> {
                    authorName = node.sunsetComment2?.user?.userName ?: ""
                    authorContent = node.sunsetComment2?.content!!
                    id = "${node.sunsetComment2?.id}"
                    userId = node.sunsetComment2?.user?.userId ?: 0
                }

                else -> {
                    userId = 0
                }
            }

            val hintStr = "$authorName：$authorContent"

            val strList = mutableListOf("回复", "复制", "举报")
            if (GlobalSpEngine.userId == userId) {
                strList.removeLast()
            }

            // The reply choice passes the parent row's position, so the reply is posted under the
            // parent comment. Reporting from this menu sends is_comment false and has no separate
            // author check.
            CommentLongClickDialog(hintStr, strList) { _, item ->
                AppUtil.loginJumpFilter {
                    when (item) {
                        "回复" -> showCommentInputDialog(position)
                        "复制" -> {
                            ClipboardUtil.put(context, authorContent)
                            ToastUtils.showLong("已复制到剪切板")
                        }
                        "举报" -> ARouter.getInstance().build("/piazza/ReportActivity").withBoolean("is_comment", false)
                            .withString("_id", id).navigation()
                    }
                }
            }.show(activity)
            true
        }

        //子布局点击事件
        listAdapter.addChildClickViewIds(
            R.id.include_comment_sunset_one,
            R.id.include_comment_sunset_two,
            R.id.v_comment_more_layout,
            R.id.iv_like,
            R.id.tv_like,
            R.id.iv_avatar
        )
        // Each branch casts the row to CommentParentBean, because these ids exist only in the
        // parent layout.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.include_comment_sunset_one -> {//回复子布局点击
                    AppUtil.loginJumpFilter {
                        val node = listAdapter.getItem(position) as CommentParentBean

                        // Both preview slots open the same reply, addressed to the parent's id and
                        // author with type 1. The dialog is shown on this dialog rather than on
                        // the activity.
                        ReplyCommentInputDialog(node.id, 1, node.user).setPostCallBack {
                            // The posted reply is converted for the list: like_alread 1 becomes
                            // true, and create_time is multiplied by 1000. For example, 1,000
                            // becomes 1,000,000, the millisecond scale that the header also passes
                            // to DateUtil.
                            viewModel?.addNewComment(
                                node, listAdapter, position,
                                CommentSunsetBean(
                                    it.id,
                                    it.user,
                                    it.like_alread == 1,
                                    it.like_count,
                                    it.to_user,
                                    it.create_time * 1000L,
                                    it.content
                                )
                            )
                        }.show(this@CommentDialog)

                    }
                }
                R.id.include_comment_sunset_two -> {//回复子布局点击
                    AppUtil.loginJumpFilter {
                        val node = listAdapter.getItem(position) as CommentParentBean

                        ReplyCommentInputDialog(node.id, 1, node.user).setPostCallBack {
                            viewModel?.addNewComment(
                                node,
                                listAdapter,
                                position,
                                CommentSunsetBean(
                                    it.id,
                                    it.user,
                                    it.like_alread == 1,
                                    it.like_count,
                                    it.to_user,
                                    it.create_time * 1000L,
                                    it.content
                                )
                            )
                        }.show(this@CommentDialog)

                    }
                }

                // The expanded replies arrive later through commentMoreLiveData. tempPosition
                // records which row they belong to, and a second tap before they arrive overwrites
                // it.
                R.id.v_comment_more_layout -> {//更多回复点击
                    //获取更多评论数据
                    viewModel?.loadExpandReply((listAdapter.getItem(position) as CommentParentBean).id)
                    tempPosition = position
                }
                R.id.iv_avatar -> {//父布局头像
                    val node = listAdapter.getItem(position) as CommentParentBean
                    ServiceFactory.piazzaService?.openUserPiazza(node.user.userId)
                }
                // The like state changes only when the callback reports success, but the row is
                // redrawn either way. Example: hasLike true with likeCount 5 becomes false with 4
                // on success and stays unchanged on failure.
                R.id.iv_like, R.id.tv_like -> {
                    val node = listAdapter.getItem(position) as CommentParentBean
                    if (node.hasLike) {//取消点赞
                        viewModel?.unPickLikeComment(node.id) {
                            if (it) {
                                node.hasLike = false
                                node.likeCount -= 1
                            }
                            listAdapter.notifyItemChanged(position)
                        }
                    } else {//点赞

                        viewModel?.pickLikeComment(node.id) {
                            if (it) {
                                node.hasLike = true
                                node.likeCount += 1
                            }
                            listAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        // Tapping anywhere else on a row opens a reply to that row.
        listAdapter.setOnItemClickListener { adapter, v, position ->
            showCommentInputDialog(position)
        }

    }


    /**
     * A parent row gets a type-1 reply to its own id and author. A child row gets a type-2 reply
     * to its own author, but under the parent's id. In both cases the new reply is added to the
     * parent node at the parent's position. Other row types do nothing.
     */
    private fun showCommentInputDialog(position: Int) {
        when (val node = listAdapter.getItem(position)) {
            is CommentParentBean -> {
                AppUtil.loginJumpFilter {
                    ReplyCommentInputDialog(node.id, 1, node.user).setPostCallBack {
                        viewModel?.addNewComment(
                            node,
                            listAdapter,
                            position,
                            CommentSunsetBean(
                                it.id,
                                it.user,
                                it.like_alread == 1,
                                it.like_count,
                                it.to_user,
                                it.create_time * 1000L,
                                it.content
                            )
                        )
                    }.show(activity)
                }
            }
            is CommentSunsetBean -> {
                // findParentNode returns an index into the flat data list. The cast assumes the
                // parent of any child row is a CommentParentBean.
                val parentNode = listAdapter.data[listAdapter.findParentNode(position)] as CommentParentBean


                AppUtil.loginJumpFilter {
                    ReplyCommentInputDialog(
                        parentNode.id, 2, node.user
                    ).setPostCallBack {
                        // findParentNode is looked up again when the post completes, rather than
                        // reusing the earlier index, so it reflects the list as it is at that
                        // moment.
                        viewModel?.addNewComment(
                            parentNode,
                            listAdapter,
                            listAdapter.findParentNode(position),
                            CommentSunsetBean(
                                it.id,
                                it.user,
                                it.like_alread == 1,
                                it.like_count,
                                it.to_user,
                                it.create_time * 1000L,
                                it.content
                            )
                        )
                    }.show(activity)
                }
            }
        }
    }


    override fun initViewObserver() {
        super.initViewObserver()
        // The header updates only for a non-null, successful value; otherwise it keeps what it
        // showed. The same stream is reposted by the like toggle in onClick.
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.observe(this, {
            if (it != null && it.result) {
                ImageLoadUtil.loadAvatarPhoto(
                    context!!,
                    Uri.parse(it.extInfo?.user?.getAvatarUrl()),
                    exViewBinding?.ivAvatar!!
                )
                exViewBinding?.tvName?.text = it.extInfo?.user?.userName
                // create_time is multiplied by 1000 before DateUtil.timeCompare, the same
                // conversion used for the replies.
                exViewBinding?.tvTime?.text = DateUtil.timeCompare(it.extInfo?.create_time!! * 1000L)
                exViewBinding?.tvComment?.text = "${it.extInfo?.comment_count}"

                exViewBinding?.tvCollect?.text = "${it.extInfo?.like_count}"
                exViewBinding?.tvCommentCount?.text =
                    String.format(ContextProvider.getString(R.string.comment_count_num_hint), "${it.extInfo?.comment_count}")

                // A like_already of 1 shows the filled icon; any other value shows the plain one.
                if (it.extInfo?.like_already == 1) {
                    exViewBinding?.ivCollect?.setImageResource(R.drawable.ic_piazza_collect_pick)
                } else {
                    exViewBinding?.ivCollect?.setImageResource(R.drawable.ic_piazza_collect)
                }
            }

        })
        // Both counters are refreshed on every emission, including failures, from
        // viewModel.totalCount rather than from the post header.
        viewModel?.commentLiveData?.observe(this, {
            exViewBinding?.tvCommentCount?.text =
                String.format(
                    ContextProvider.getString(R.string.comment_count_num_hint),
                    "${viewModel?.totalCount}"
                )
            exViewBinding?.tvComment?.text = "${viewModel?.totalCount}"

            if (it.result) { //服务器成功响应
                // A successful but empty or null page ends loading more, and the current rows stay
                // as they are.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {

                    listAdapter.loadMoreModule.loadMoreComplete()

                    // With flag "1" the page is appended to the existing rows; any other flag
                    // replaces the whole list with this page.
                    if ("1" == viewModel?.flag) {

                        it.extInfo?.let { list -> listAdapter.data.addAll(list) }
                        listAdapter.notifyDataSetChanged()
                    } else {

                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {//服务器 失败响应 失败
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })

        // The arriving replies replace the children of the row saved in tempPosition, and that row
        // is then expanded. expand runs on success even if the list is null.
        viewModel?.commentMoreLiveData?.observe(this, {
            if (it.result) {
                it.extInfo?.let { list ->
                    listAdapter.nodeReplaceChildData(listAdapter.getItem(tempPosition), list)
                }
                listAdapter.expand(tempPosition)
            }
        })
    }

    /**
     * Written only by the more-replies tap and read only by the commentMoreLiveData observer. It
     * starts at 0.
     */
    private var tempPosition = 0

    override fun onClick(v: View?) {
        // Each branch matches the clicked view by identity against the binding's views. The whole
        // dispatch runs inside AppUtil.onClickSynchronized.
        AppUtil.onClickSynchronized {
            when {
                v == exViewBinding?.tvShare || v == exViewBinding?.ivShare -> {
                    // Sharing uses the current preview post and does nothing while it has no
                    // extInfo. isVideo adds the video field and picks the video share sheet.
                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                        //分享动态
                        if (isVideo) {
                            ServiceFactory.shareService?.showPiazzaVideoShare(
                                activity,
                                it.title,
                                it.shareContent,
                                it.shareThumb,
                                it.share_link,
                                it.video
                            )
                        } else {
                            ServiceFactory.shareService?.showPiazzaImageShare(
                                activity,
                                it.title,
                                it.shareContent,
                                it.shareThumb,
                                it.share_link
                            )
                        }
                    }

                }
                v == exViewBinding?.ivAvatar -> {
                    // Opens the page of the post's author, using user_id from the preview post
                    // rather than a comment's user.
                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let {
                        //点击头像
                        ServiceFactory.piazzaService?.openUserPiazza(it.user_id)
                    }

                }
                v == exViewBinding?.ivComment || v == exViewBinding?.tvComment || v == exViewBinding?.tvInput -> {
                    //评论 和 弹出评论输入框
                    AppUtil.loginJumpFilter {
                        // This posts a top-level comment on the post itself; the replies below
                        // posts go through ReplyCommentInputDialog instead.
                        CommentInputDialog(piazzaId).setPostCallBack {

                            // The page is only ever moved from 1 to 2 here; any other page value
                            // is left alone. If injectionCommentDate returns a row, it is inserted
                            // as the first row.
                            if (viewModel != null && viewModel!!.page == 1) {
                                viewModel?.page = 2
                            }

                            viewModel?.injectionCommentDate(it)?.let { it1 -> listAdapter.addData(0, it1) }
                        }.show(activity)
                    }
                }
                // The post counts as liked only when extInfo exists and like_already is 1.
                // Otherwise, including when extInfo is null, a like is sent.
                v == exViewBinding?.ivCollect || v == exViewBinding?.tvCollect -> {


                    //点赞
                    if (PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo != null && PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already == 1) {
                        ServiceFactory.piazzaService?.dynamicUnPickLike(piazzaId) {
                            if (it) {

                                //显示取消图片
                                exViewBinding?.ivCollect?.setImageResource(R.drawable.ic_piazza_collect)
                                // The new count is derived from the number shown in tvCollect, so
                                // that text must be a plain integer. An unlike never goes below
                                // zero: "7" becomes "6", and "0" stays "0".
                                val text = exViewBinding?.tvCollect?.text
                                val html = "$text".toInt()
                                val group = if (html > 0) {
                                    (html - 1).toString()
                                } else {
                                    "0"
                                }
                                //设置点赞文字-1
                                exViewBinding?.tvCollect?.text = group
                                //刷新livedata
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count = "$group".toInt()
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already = 0
                                // Writing the new count and state into the shared value and
                                // reposting it makes the header observer redraw the icon and
                                // counts from that data.
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.postValue(
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value
                                )
                            }
                        }
                    } else {
                        ServiceFactory.piazzaService?.dynamicPickLike(piazzaId) {
                            if (it) {

                                //显示点赞图片
                                exViewBinding?.ivCollect?.setImageResource(R.drawable.ic_piazza_collect_pick)
                                // A like adds one to the shown number, for example "6" becomes
                                // "7". The same number is written to like_count with like_already
                                // set to 1.
                                val text = exViewBinding?.tvCollect?.text
                                val html = "$text".toInt()
                                //设置点赞文字+1
                                exViewBinding?.tvCollect?.text = "${html + 1}"
                                //刷新livedata
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count = html + 1
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already = 1
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.postValue(
                                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value
                                )
                            }
                        }
                    }

                }

            }
        }
    }
}

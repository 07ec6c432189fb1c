/*
 * A bottom dialog that collects reply text and sends it through PostCommentVM for the comment
 * given by commentId and type, addressed to toUser. initViewModel copies the constructor values
 * onto the view model. The send button calls poseReply, and postReplyLiveData reports the outcome.
 * On success the returned ReplyInfo goes to the callback set by setPostCallBack, and the dialog
 * then closes.
 */
package com.norsavel.components.piazza.view.dailog

import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.databinding.DialogVideoPostCommentInputBinding
import com.norsavel.components.piazza.storage.bean.ReplyInfo
import com.norsavel.components.piazza.viewmodel.PostCommentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 回复说说评论的输入对话框
 * */
class ReplyCommentInputDialog(val commentId: Int, val type: Int, val toUser: UserBean):BasePlusBottomDialog<ReplyCommentInputDialog,DialogVideoPostCommentInputBinding, PostCommentVM>() {

    /**
     * Stays null until setPostCallBack is called, and is invoked only when a successful reply
     * carries a non-null extInfo.
     */
    var callback: ((ReplyInfo)->Unit)? = null

    override fun getExLayoutResId(): Int {
        return R.layout.dialog_video_post_comment_input
    }

    /**
     * Returns this, so the callback can be chained right after construction.
     */
    fun setPostCallBack(even:(ReplyInfo)->Unit):ReplyCommentInputDialog{
        this.callback = even
        return this
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.commentId = commentId
        viewModel?.type = type
    }

    override fun initView() {
        super.initView()
        // Waits 300 ms on the main dispatcher, then makes the input focusable, focuses it and
        // opens the soft keyboard.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            exViewBinding?.etSendCommend?.isFocusable = true
            exViewBinding?.etSendCommend?.isFocusableInTouchMode = true
            exViewBinding?.etSendCommend?.requestFocus()
            activity?.let { AppUtil.showSoftInput(it) }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.postReplyLiveData?.observe(this){
            // Success needs a non-null result with result true; any other case shows its msg as a
            // toast.
            if(it != null && it.result){
                it.extInfo?.let { it1 -> callback?.invoke(it1) }
                ToastUtil.show(R.string.post_reply_success)
                GlobalScope.launch(Dispatchers.Main) {
                    // Closes the dialog 200 ms after the success toast.
                    delay(200)
                    dismiss()
                }
            }else{
                ToastUtil.show(it.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        exViewBinding?.tvBtnSend?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Sends user id 0 when toUser's userId is null.
                viewModel?.poseReply(toUser?.userId ?: 0,"${exViewBinding?.etSendCommend?.text}")
            }
        }
    }
}

/*
 * A bottom dialog for posting a comment on a question. The constructor's question_id is copied
 * into the view model. The send button hands the typed text to poseComment, and the outcome comes
 * back through postCommentLiveData. On success the dialog shows a toast, clears the field and
 * dismisses itself after 200 ms. On failure it shows the returned msg and stays open. In both
 * cases the result is passed to the callback set through setPostCallBack.
 */
package com.norsavel.components.medicine.view.dailog

import androidx.lifecycle.Observer
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.DoctorAskPostCommentInputBinding
import com.norsavel.components.medicine.viewmodel.doctor.client.DoctorAskCommentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
输入评论内容 */
class DoctorAskCommentInputDialog(val question_id: Int) :
    BasePlusBottomDialog<DoctorAskCommentInputDialog, DoctorAskPostCommentInputBinding, DoctorAskCommentVM>() {
    override fun getExLayoutResId(): Int {
        return R.layout.doctor_ask_post_comment_input
    }

    override fun initViewModel() {
        super.initViewModel()
        // The view model has no other source of question_id, so it is copied in here before any
        // comment can be posted.
        viewModel?.question_id = question_id
    }

    override fun initView() {
        super.initView()
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            exViewBinding?.etSendCommend?.isFocusable = true
            exViewBinding?.etSendCommend?.isFocusableInTouchMode = true
            exViewBinding?.etSendCommend?.requestFocus()
            activity?.let {
                AppUtil.showSoftInput(it)
            }
        }
    }

    /*发布回调*/
    var callback: ((Boolean) -> Unit)? = null
    /**
     * Returns the dialog itself so the callback can be chained onto the construction.
     */
    fun setPostCallBack(even: (Boolean) -> Unit): DoctorAskCommentInputDialog {
        callback = even
        return this
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.let { vm ->
            vm.postCommentLiveData?.observe(this, Observer {
                // Only a non-null response whose result is true counts as success. Any other
                // response goes to the message branch.
                if (it != null && it.result) {
                    ToastUtil.show(R.string.medical_doctor_client_ask_post_comment_success)
                    GlobalScope.launch(Dispatchers.Main) {
                        // The field is cleared before the 200 ms delay, so it is already empty
                        // while the dialog is still visible.
                        exViewBinding?.etSendCommend?.setText("")
                        delay(200L)
                        dismiss()

                    }
                } else {
                    ToastUtil.show(it.msg)
                }
                // The callback runs for both success and failure. It runs right away, before the
                // scheduled dismiss.
                callback?.let { la ->
                    la(it.result)
                }
            })
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        exViewBinding?.tvBtnSend?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // The text is sent exactly as typed, because this click handler does no empty or
                // length check.
                viewModel?.poseComment(exViewBinding?.etSendCommend?.text.toString())
            }

        }
    }
}

/*
 * Bottom-sheet dialog for writing a comment on the piazza post identified by piazzaId. It hands
 * the id to PostCommentVM, focuses the input field and shows the keyboard. The send button passes
 * the typed text to the view model's poseComment. Results arrive through postCommentLiveData: on
 * success the shared preview post's comment count goes up by one, a toast is shown, the optional
 * callback gets the returned CommentInfo and the dialog closes. On failure the server message is
 * shown as a toast.
 */
package com.norsavel.components.piazza.view.dailog

import android.view.View
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.databinding.DialogVideoPostCommentInputBinding
import com.norsavel.components.piazza.storage.bean.CommentInfo
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.viewmodel.PostCommentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//说说评论对话框
class CommentInputDialog(
    val piazzaId: Int
) :
    BasePlusBottomDialog<CommentInputDialog, DialogVideoPostCommentInputBinding, PostCommentVM>() {
     override fun getExLayoutResId(): Int {
          return R.layout.dialog_video_post_comment_input

      }

    override  fun  initViewModel(){
        super.initViewModel()
        // The view model needs the post id before any send, so it is copied here right after the
        // base class creates the view model.
        viewModel?.piazzaId = piazzaId

    }

    override fun initView() {
        super.initView()
        GlobalScope.launch(Dispatchers.Main) {

            delay(300)//延时300之后 使输入框聚焦

            exViewBinding?.etSendCommend?.isFocusable = true
            exViewBinding?.etSendCommend?.isFocusableInTouchMode = true
            exViewBinding?.etSendCommend?.requestFocus()

            activity?.let { AppUtil.showSoftInput(it) }


        }


    }




     var callback:((CommentInfo)->Unit)?=null

    /**
     * Returns the dialog itself so the callback can be chained onto construction.
     */
    fun  setPostCallBack(even: (CommentInfo) -> Unit):CommentInputDialog{
        callback =even
        return  this
    }



     override  fun initViewObserver(){
         super.initViewObserver()
         viewModel?.postCommentLiveData?.observe(this){
            if (it!=null&&it.result){

                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.apply {
                    // A missing count is treated as 0, so the first comment sets it to 1 and a
                    // count of 4 becomes 5. If extInfo itself is null, nothing is written.
                    val commentCount = value?.extInfo?.comment_count?:0
                    value?.extInfo?.comment_count = commentCount+1
                }

                // Posts the same object again so observers of the shared preview post see the
                // mutated count.
                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.postValue(PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value)
                ToastUtil.show(R.string.post_comment_success)
                // The caller's callback only fires when the response carries a CommentInfo in
                // extInfo.
                it.extInfo?.let { it1 ->
                    callback?.invoke(it1)
                }

             // The 200 ms pause before dismissing keeps the dialog open briefly after the success
             // toast.
             GlobalScope.launch(Dispatchers.Main){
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

        exViewBinding?.tvBtnSend?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppUtil.onClickSynchronized {
                    viewModel?.poseComment(exViewBinding?.etSendCommend?.text.toString())
                }

            }
        })

    }


}

/*
 * Bottom-sheet menu shown on a long-pressed comment. It displays the comment text above a
 * one-column list of option strings. Tapping an option reports its position and label through call
 * and then closes the dialog. The cancel row just closes it.
 */
package com.norsavel.components.piazza.view.dailog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.adatper.PlainAdapter
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.databinding.DialogCommentLongClickBinding

/**
 * description ：视频评论长按弹出对话框
 * 长按的单个视频评论的 评论内容
 */
class CommentLongClickDialog(var content:String,  var  list:List<String>, var call:(Int,String)->Unit  ) : BasePlusBottomDialog<CommentLongClickDialog, DialogCommentLongClickBinding, BaseViewModel>() {

     override fun getExLayoutResId(): Int {
          return R.layout.dialog_comment_long_click
      }

    /**
     * Filled in initViewModel and attached to the RecyclerView in initView, so both calls use this
     * same adapter instance.
     */
    private val   listAdapter = PlainAdapter()
     override fun initViewModel() {
         super.initViewModel()

         listAdapter.setList(list)
      }

     override fun initView() {
         super.initView()
          // A vertical layout with one column, so options stack as single rows.
          exViewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL,1)
         exViewBinding?.rvList?.adapter = listAdapter
          exViewBinding?.tvContent?.text = content

         exViewBinding?.tvCancelItem?.setOnClickListener{
             dismiss()
         }

      }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.setOnItemClickListener  { adapter:BaseQuickAdapter<*,*>,view:View,i:Int->
                 call.invoke(i,listAdapter.getItem(i))
                dismiss()
        }
    }

}

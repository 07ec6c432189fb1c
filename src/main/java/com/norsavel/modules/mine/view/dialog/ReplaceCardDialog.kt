/*
 * Bottom dialog that lists InformationInfo entries through ReplaceCardAdatper, setting the
 * adapter's shared curIndex to selectIndex when the view is built. Tapping a row stores its
 * position in curIndex, reports the position and item to even, refreshes the list and closes. OK
 * opens the verify-info screen without an id. The edit button on a row opens the same screen with
 * that row's id under "_id".
 */
package com.norsavel.modules.mine.view.dialog

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.view.BaseBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.ReplaceCardAdatper
import com.norsavel.modules.mine.databinding.DialogReplaceCardBinding
import com.norsavel.modules.mine.storage.bean.InformationInfo

class ReplaceCardDialog(
    val datas: List<InformationInfo>,
    var selectIndex: Int,
    val even: (index: Int, InformationInfo) -> Unit
) : BaseBottomDialog<DialogReplaceCardBinding, BaseViewModel>() {

    /**
     * Created with the dialog but left empty until initView passes it datas.
     */
    private val listAdapter = ReplaceCardAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.dialog_replace_card
    }

    override fun initView() {
        super.initView()
        // curIndex is reached through the class, so every dialog shares it and this overwrites any
        // value an earlier dialog left.
        ReplaceCardAdatper.curIndex = selectIndex
        viewBinding?.apply {
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.adapter = listAdapter
            listAdapter.setList(datas)
        }
    }

    /**
     * Only forwards to the base class.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.apply {
            tvExit?.setOnClickListener {
                dismiss()
            }
            tvOk?.setOnClickListener {
                ARouter.getInstance().build("/information/VerifyInfoActivity").navigation()
                dismiss()
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position)
            // curIndex is written before notifyDataSetChanged, so the new position is already
            // stored when the refresh runs.
            ReplaceCardAdatper.curIndex = position
            even(position, item)
            listAdapter.notifyDataSetChanged()
            dismiss()
        }

        // Only registered ids trigger the child click listener below, so the edit button must be
        // registered before taps on it are reported.
        listAdapter.addChildClickViewIds(R.id.tv_edit)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_edit) {
                ARouter.getInstance().build("/information/VerifyInfoActivity")
                    .withInt("_id", listAdapter.getItem(position).id).navigation()
                dismiss()
            }
        }

    }

}

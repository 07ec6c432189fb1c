/*
 * Shows datas on a wheel starting at selectIndex. Moving the wheel updates selectIndex, and OK
 * passes that index and its string to even. Exit only closes.
 */
package com.norsavel.modules.mine.view.dialog

import com.norsavel.base.medial.widget.WheelRecyclerView
import com.norsavel.base.view.BaseBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.DialogSubscribeWheelBinding

class SubscribeWheelDialog(
    val datas: List<String>,
    var selectIndex: Int,
    val even: (index: Int, bankCard: String) -> Unit
) : BaseBottomDialog<DialogSubscribeWheelBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_subscribe_wheel
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            viewBinding?.wheel?.setData(datas)
            wheel?.setSelect(selectIndex)
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.apply {
            tvExit?.setOnClickListener {
                dismiss()
            }

            tvOk?.setOnClickListener {
                // selectIndex must be a valid index into datas. With an empty list this lookup
                // throws IndexOutOfBoundsException.
                even(selectIndex, datas[selectIndex])
                dismiss()
            }

            // For example, scrolling to position 3 sets selectIndex to 3, so OK reports datas[3].
            wheel?.setOnSelectListener { position, data -> selectIndex = position }
        }
    }

}

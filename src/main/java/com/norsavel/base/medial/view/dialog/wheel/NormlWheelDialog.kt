/*
 * Bottom dialog that shows a list of strings in a wheel and reports the one chosen. initView fills
 * the wheel and positions it at selectIndex, and the wheel's select listener keeps selectIndex
 * current. OK passes that index and its string to even before dismissing, while exit dismisses
 * without calling it.
 */
package com.norsavel.base.medial.view.dialog.wheel

import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogNormlWheelBinding
import com.norsavel.base.medial.widget.WheelRecyclerView
import com.norsavel.base.view.BaseBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel

class NormlWheelDialog(
    val datas: List<String>,
    var selectIndex: Int,
    val even: ((index: Int, data: String) -> Unit),
) :
    BaseBottomDialog<DialogNormlWheelBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_norml_wheel
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.apply {
            wheel?.setData(datas)
            wheel.setSelect(selectIndex)
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        getViewBinding()?.apply {
            tvExit?.setOnClickListener { dismiss() }
            tvOk?.setOnClickListener {
                even.invoke(selectIndex, datas[selectIndex])
                dismiss()
            }
            wheel?.setOnSelectListener(object : WheelRecyclerView.OnSelectListener {
                override fun onSelect(position: Int, data: String) {
                    // Only this listener changes selectIndex, so pressing OK without scrolling
                    // reports the constructor's index; for example, selectIndex 2 gives even(2,
                    // datas[2]).
                    selectIndex = position
                }
            })
        }
    }
}

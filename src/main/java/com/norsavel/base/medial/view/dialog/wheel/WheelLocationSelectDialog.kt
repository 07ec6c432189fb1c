/*
 * A bottom sheet that builds LocationWheels on its three wheels in initView. On OK it passes the
 * selection to callback and closes. The county flag is read only in initView, so isShowCounty must
 * be called before the view is created.
 */
package com.norsavel.base.medial.view.dialog.wheel

import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogLocationSelectBinding
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.view.BaseBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 底部地区选择：省、市、区县滚轮，确定后回调所选地点。
 */
class WheelLocationSelectDialog(private val callback: (LocationPointBean) -> Unit) :
    BaseBottomDialog<DialogLocationSelectBinding, BaseViewModel>() {

    private var showCounty = true

    override fun getLayoutResId(): Int = R.layout.dialog_location_select

    fun isShowCounty(isShow: Boolean): WheelLocationSelectDialog = apply { showCounty = isShow }

    override fun initView() {
        super.initView()
        val b = viewBinding ?: return
        val wheels = LocationWheels(b.wheelProvince, b.wheelCity, b.wheelCounty)
        wheels.showCounty = showCounty
        b.tvCancel.setOnClickListener { dismiss() }
        b.tvOk.setOnClickListener {
            // With no region data, selected() is null: the callback is skipped but the dialog
            // still closes.
            wheels.selected()?.let(callback)
            dismiss()
        }
    }
}

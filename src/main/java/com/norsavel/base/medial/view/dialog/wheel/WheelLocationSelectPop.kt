/*
 * A popup form of the location picker. Its wheels are built in the constructor, so isShowCounty
 * and isShowCity change the wheels directly and work at any time. OK passes the selection to the
 * callback and closes; cancel only closes.
 */
package com.norsavel.base.medial.view.dialog.wheel

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norsavel.base.medial.databinding.PopLocationSelectBinding
import com.norsavel.base.medial.storage.bean.LocationPointBean

/**
 * 下拉地区选择：省、市、区县滚轮，确定后回调所选地点。点外部关闭。
 */
class WheelLocationSelectPop(
    activity: Activity,
    layoutInflater: LayoutInflater,
    callback: (LocationPointBean) -> Unit
) : PopupWindow(activity) {

    private val viewBinding = PopLocationSelectBinding.inflate(layoutInflater)
    private val wheels = LocationWheels(viewBinding.wheelProvince, viewBinding.wheelCity, viewBinding.wheelCounty)

    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable())
        // Together with focusable, this makes a tap outside close the popup and gives the popup
        // key focus.
        isOutsideTouchable = true
        isFocusable = true
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        viewBinding.tvOk.setOnClickListener {
            // With no region data, selected() is null: the callback is skipped and the popup still
            // closes.
            wheels.selected()?.let(callback)
            dismiss()
        }
    }

    fun isShowCounty(isShow: Boolean): WheelLocationSelectPop = apply { wheels.showCounty = isShow }

    fun isShowCity(isShow: Boolean): WheelLocationSelectPop = apply { wheels.showCity = isShow }
}

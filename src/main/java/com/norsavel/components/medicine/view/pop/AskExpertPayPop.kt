/*
 * Builds a full-screen payment popup that shows a price and lets the user choose one of two
 * payment methods. Tapping either option restyles the two check buttons and stores the choice in
 * payType, which starts at 1. The pay button passes payType to the callback registered through
 * setPayListener. If no callback has been set, the tap does nothing.
 */
package com.norsavel.components.medicine.view.pop

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.PopAskExpertPayBinding

class AskExpertPayPop(val activity: Activity, layoutInflate: LayoutInflater, price: String) : PopupWindow() {
    private val viewBinding = PopAskExpertPayBinding.inflate(layoutInflate)
    private var payType = 1     //wx = 1 alipay = 2
    /**
     * Stays null until setPayListener is called.
     */
    private var payBtnCall: ((Int) -> Unit)? = null

    init {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Focusable so the popup receives key input, which lets the Back key dismiss it.
        isFocusable = true
        contentView = viewBinding.root
        animationStyle = R.style.FullScreenDialog_DefaultAnim
        // The price is shown exactly as passed in, only prefixed with the yuan sign, for example
        // "99" becomes "¥99".
        viewBinding.tvPrice.text = "¥$price"
        initListener()
    }

    /**
     * Returns the popup itself so the call can be chained, as in
     * AskExpertPayPop(...).setPayListener { }.
     */
    fun setPayListener(call: (Int) -> Unit) = this.also {
        payBtnCall = call
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener { dismiss() }

        // Each option fills its own check button with the theme color and clears its stroke. It
        // resets the other button to white with a gray stroke, so only one looks selected, then
        // records its code.
        viewBinding.vWechatPay.setOnClickListener {
            viewBinding.cbBtnWx.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
            viewBinding.cbBtnWx.setRoundStrokeColor(ContextProvider.getColor(R.color.color_transparency))
            viewBinding.cbBtnAlipay.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_white))
            viewBinding.cbBtnAlipay.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            payType = 1
        }

        viewBinding.vAlipay.setOnClickListener {
            viewBinding.cbBtnAlipay.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_theme))
            viewBinding.cbBtnAlipay.setRoundStrokeColor(ContextProvider.getColor(R.color.color_transparency))
            viewBinding.cbBtnWx.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_white))
            viewBinding.cbBtnWx.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            payType = 2
        }

        viewBinding.vPayBtn.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Receives 1 or 2, whichever option was tapped last, or 1 if neither was tapped.
                payBtnCall?.invoke(payType)
            }
        }
    }
}

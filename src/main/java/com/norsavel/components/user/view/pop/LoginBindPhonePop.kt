package com.norsavel.components.user.view.pop

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.utils.tool.TimerManagerHelper
import com.norsavel.components.user.R
import com.norsavel.components.user.databinding.PopLoginBindPhoneBinding
import com.norsavel.components.user.viewmodel.LoginVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 * */
class LoginBindPhonePop(
    val activity: Activity,
    layoutInflate: LayoutInflater, val vm: LoginVM
) :
    PopupWindow() {

    /**
     * Inflated once from the given inflater; its root becomes the popup's content in init, and
     * every click handler reads the phone and code fields from it.
     */
    private val viewBinding = PopLoginBindPhoneBinding.inflate(layoutInflate)

    /**
     * Countdown length in timer ticks; the label shows countDownTime minus count, so at count 15
     * it reads 45 followed by the loading text.
     */
    val countDownTime = 60

    /**
     * Assigned near the end of init, after the click listeners; the listeners only read it when
     * clicked, so it is set by then.
     */
    lateinit var smsTimerObserver: TimerManagerHelper.TimerObserver

    /**
     * Registers the observer with the activity-bound timer and greys the send label; the
     * observer's count then moves above zero, which blocks further sends until the countdown ends.
     */
    fun startCountDown() {
        TimerManagerHelper.addObserver(activity, smsTimerObserver)
        viewBinding.tvSendSms.setTextColor(ContextProvider.getColor(R.color.color_gray_95))
        ToastUtil.show(R.string.user_login_sms_send_success)
    }

    /**
     * Optional hook run just before each network request, for example to show a loading state.
     */
    var loadingEven: (() -> Unit)? = null

    /**
     * Returns this so the caller can chain it after construction.
     */
    fun setLoadingBack(call: () -> Unit): LoginBindPhonePop {
        this.loadingEven = call
        return this
    }

    /**
     * Fills the screen and is focusable so the text fields receive keyboard input; outside touches
     * can close it.
     */
    init {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        contentView = viewBinding.root
        viewBinding.tvSendSms.setOnClickListener {
            AppUtil.onClickSynchronized {
                if (TextUtils.isEmpty(viewBinding.etPhone.text)) {
                    ToastUtil.show(R.string.user_verify_phone_empty)
                } else if (smsTimerObserver.count <= 0) {
                    loadingEven?.invoke()
                    vm.sendBindPhoneSMS(viewBinding.etPhone.text.toString())
                }
            }
        }
        viewBinding.btnOk.setOnClickListener {
            AppUtil.onClickSynchronized {
                when {
                    TextUtils.isEmpty(viewBinding.etPhone.text) -> {
                        ToastUtil.show(R.string.user_verify_phone_empty)
                    }
                    TextUtils.isEmpty(viewBinding.etSms.text) -> {
                        ToastUtil.show(R.string.user_verify_sms_empty)
                    }
                    else -> {
                        AppUtil.closeSoftInput(activity)
                        loadingEven?.invoke()
                        // Submits the entered phone and code through the view model; the outcome
                        // is handled outside this popup.
                        vm.loginForWechat(
                            viewBinding.etPhone.text.toString(),
                            viewBinding.etSms.text.toString()
                        )
                    }
                }
            }
        }
        smsTimerObserver = object : TimerManagerHelper.TimerObserver() {
            override fun onCall(count: Long) {
                // The view updates are posted to the main dispatcher, since onCall's calling
                // thread is not assumed here.
                GlobalScope.launch(Dispatchers.Main) {
                    viewBinding.tvSendSms.text =
                        (countDownTime - count).toString() + ContextProvider.getString(R.string.user_login_sms_loading)
                    // When count reaches 60 (the label would read 0), the observer unregisters,
                    // the resend text and theme colour return, and count goes back to 0 so sending
                    // works again.
                    if (countDownTime <= count) {
                        TimerManagerHelper.removeObserver(smsTimerObserver)
                        viewBinding.tvSendSms.text =
                            ContextProvider.getString(R.string.user_login_sms_resend)
                        viewBinding.tvSendSms.setTextColor(ContextProvider.getColor(R.color.color_theme))
                        smsTimerObserver.count = 0
                    }
                }
            }
        }
        animationStyle = R.style.BottomDialog_DefaultAnimation
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the countdown so the timer no longer updates a hidden popup.
        TimerManagerHelper.removeObserver(smsTimerObserver)
        // Restores the resend label and reopens the send button's guard for the next showing.
        smsTimerObserver.count = 0
        viewBinding.tvSendSms.text = ContextProvider.getString(R.string.user_login_sms_resend)
        viewBinding.tvSendSms.setTextColor(ContextProvider.getColor(R.color.color_theme))
    }

}

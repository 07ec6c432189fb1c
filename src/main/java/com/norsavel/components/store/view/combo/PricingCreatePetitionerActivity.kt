/*
 * Drives a screen for creating a petitioner from a name, a phone number and an SMS verification
 * code. Button clicks check the inputs, show a loading dialog and call the view model; the two
 * LiveData observers close that dialog and react to each result. A successful SMS request starts a
 * countdown on the get-code label through a shared timer observer. While that observer's count is
 * above zero, further code requests are blocked; the count is set back to zero when the countdown
 * finishes.
 */
package com.norsavel.components.store.view.combo

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.utils.tool.TimerManagerHelper
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityPricingCreatePetitionerBinding
import com.norsavel.components.store.viewmodel.PricingPetitionerVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PricingCreatePetitionerActivity :
    BasePlusActivity<ActivityPricingCreatePetitionerBinding, PricingPetitionerVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_pricing_create_petitioner

    /**
     * Set in initViewObserver, and read by the click handler and onDestroy, so those must run
     * after initViewObserver or the lateinit access throws.
     */
    lateinit var smsTimerObserver: TimerManagerHelper.TimerObserver
    /**
     * Length of the countdown in timer counts; the label shows this minus the elapsed count.
     */
    val countDownTime = 60

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle(R.string.store_pricing_service_info_create_petitioner)
    }

    override fun initViewObserver() {
        super.initViewObserver()

        // Renders the remaining time on each timer call and resets the label once the countdown is
        // used up.
        smsTimerObserver = object : TimerManagerHelper.TimerObserver() {
            override fun onCall(count: Long) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Runs on the main thread so the views are touched there whatever thread calls
                    // onCall; with count 15 the label reads "45S".
                    viewBinding?.tvSmsGet?.text = "${countDownTime - count}S"

                    // Uses <= so a count at or past 60 ends the countdown, and the "0S" text is
                    // replaced at once by the get-code prompt.
                    if (countDownTime <= count) {
                        TimerManagerHelper.removeObserver(smsTimerObserver)

                        viewBinding?.tvSmsGet?.text =
                            ContextProvider.getString(R.string.store_pricing_service_info_verify_sms_get)
                        viewBinding?.tvSmsGet?.setTextColor(ContextProvider.getColor(R.color.color_theme))

                        // Resetting the count lets the get-code click guard pass again for a new
                        // request.
                        smsTimerObserver.count = 0
                    }
                }
            }
        }


        // With no view model, no result observers are registered and the loading dialog is never
        // dismissed.
        viewModel?.let { viewModel ->
            viewModel.createPetitionerLiveData.observe(this, object : Observer<SimpleVMResponse>{
                override fun onChanged(resp: SimpleVMResponse) {
                    // Matches the showLoadingDialog call made before createPetitioner.
                    dismissLoadingDialog()

                    // On success the screen closes; on failure the server message is shown and the
                    // inputs stay for another try.
                    if (resp.result) {
                        ToastUtil.show(R.string.store_pricing_service_info_create_petitioner_success)
                        finish()
                    } else {
                        ToastUtil.show(resp.msg)
                    }
                }
            })

            viewModel.createPetitionerSMSLiveData
                .observe(this, object : Observer<SimpleVMResponse>{
                    override fun onChanged(resp: SimpleVMResponse) {
                        dismissLoadingDialog()

                        if (resp.result) {
                            // The countdown starts only after the SMS request succeeds, so a
                            // failed send leaves the label clickable.
                            TimerManagerHelper.addObserver(this@PricingCreatePetitionerActivity, smsTimerObserver)

                            // 获取验证码
                            viewBinding?.tvSmsGet?.setTextColor(ContextProvider.getColor(R.color.color_gray_95))

                            ToastUtil.show(R.string.store_pricing_service_info_verify_sms_get_success)
                        } else {
                            ToastUtil.show(resp.msg)
                        }
                    }
                })
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        // 获取验证码
        viewBinding?.tvSmsGet?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A phone number is needed before a code can be requested.
                if (TextUtils.isEmpty(viewBinding?.etPhone?.text.toString())) {
                    ToastUtil.show(R.string.store_pricing_service_info_call_hint)
                    return
                }

                // A count above zero means a countdown is running, so repeated taps send nothing.
                if (0 < smsTimerObserver.count) {
                    return
                }

                showLoadingDialog()
                viewModel?.let { viewModel ->
                    viewModel.createPetitionerSendSMS(viewBinding?.etPhone?.text.toString())
                }
            }
        })

        // 确定
        viewBinding?.vBtn?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Checks name, phone and code in that order; the first empty one shows its hint
                // and stops the request.
                if (TextUtils.isEmpty(viewBinding?.etName?.text.toString())){
                    ToastUtil.show(R.string.store_pricing_service_pay_info_petitioner_empty)
                    return
                }


                if (TextUtils.isEmpty(viewBinding?.etPhone?.text.toString())){
                    ToastUtil.show(R.string.store_pricing_service_info_call_hint)
                    return
                }

                if (TextUtils.isEmpty(viewBinding?.etSms?.text.toString())){
                    ToastUtil.show(R.string.store_pricing_service_info_call_empty)
                    return
                }

                showLoadingDialog()

                // The result arrives through createPetitionerLiveData, which closes the dialog.
                viewModel?.createPetitioner(viewBinding?.etName?.text.toString(),viewBinding?.etPhone?.text.toString(),viewBinding?.etSms?.text.toString())
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the countdown so the timer no longer updates this activity's views after it
        // is destroyed.
        TimerManagerHelper.removeObserver(smsTimerObserver)
    }
}

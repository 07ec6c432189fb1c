/*
 * A verification form page collects a person's name, phone, SMS code, ID number, address and
 * contact details, and submits them through the view model once the required fields are filled. It
 * can also request an SMS code for the entered phone. After the view model reports a successful
 * send, it starts a 60-second countdown on the request label by registering a timer observer with
 * TimerManagerHelper. Data arriving in infoDetailLiveData pre-fills the form. The observer is
 * assigned in initViewObserver and removed in onDestroy, so that assignment must happen first or
 * the lateinit field throws.
 */
package com.norsavel.components.information.view.verify

import android.text.TextUtils
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.utils.tool.TimerManagerHelper
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.FragmentVerifyPersonInfoBinding
import com.norsavel.components.information.storage.enums.PageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VerifyPersonInfoFragment : VerifyParentFragment<FragmentVerifyPersonInfoBinding, BaseViewModel>() {

    override fun getPageType(): PageType {
        return PageType.PERSON
    }

    override fun getPageTitle(): String {
        return ContextProvider.getString(R.string.verify_person_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_verify_person_info
    }


    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.btnNext?.setOnClickListener {
            // Required fields are checked in order and only the first empty one is reported;
            // address and both contact fields may stay empty and are sent as typed.
            if (TextUtils.isEmpty(viewBinding?.etName?.text)) {
                ToastUtil.show(R.string.verify_person_hint_name)
            } else if (TextUtils.isEmpty(viewBinding?.etPhone?.text)) {
                ToastUtil.show(R.string.verify_person_hint_phone)
            } else if (TextUtils.isEmpty(viewBinding?.etSms?.text)) {
                ToastUtil.show(R.string.verify_person_hint_sms)
            } else if (TextUtils.isEmpty(viewBinding?.etIdcard?.text)) {
                ToastUtil.show(R.string.verify_person_hint_idcard)
            } else if (TextUtils.isEmpty(viewBinding?.etIdcard?.text)) {
                ToastUtil.show(R.string.verify_person_hint_idcard)
            } else {
                // The loading dialog shown here is dismissed by the createPersonInfoLiveData
                // observer, whatever the outcome.
                showLoadingDialog()
                vm?.createInformation(
                    viewBinding?.etName?.text.toString(),
                    viewBinding?.etPhone?.text.toString(),
                    viewBinding?.etSms?.text.toString(),
                    viewBinding?.etIdcard?.text.toString(),
                    viewBinding?.etAddress?.text.toString(),
                    viewBinding?.etContactName?.text.toString(),
                    viewBinding?.etContactPhone?.text.toString()
                )
            }
        }
        viewBinding?.tvSmsGet?.setOnClickListener {
            AppUtil.onClickSynchronized {
                if (TextUtils.isEmpty(viewBinding?.etPhone?.text.toString())) {
                    ToastUtil.show(R.string.verify_person_input_phone_hint)
                } else if (smsTimerObserver.count <= 0L) {
                    showLoadingDialog()
                    vm?.createInformationSendSMS(
                        viewBinding?.etPhone?.text.toString()
                    )
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        vm?.createPersonInfoLiveData?.observe(this,{
            dismissLoadingDialog()
        })
        vm?.infoDetailLiveData?.observe(this,{
            // Fields are filled only on a successful result with a non-null extInfo; the SMS field
            // is never pre-filled.
            if (it.result) {
                val extInfo = it.extInfo
                if (extInfo != null) {
                    viewBinding?.etName?.setText(extInfo.real_name)
                    viewBinding?.etPhone?.setText(extInfo.mobile)
                    viewBinding?.etIdcard?.setText(extInfo.idcard_number)
                    viewBinding?.etAddress?.setText(extInfo.address)
                    viewBinding?.etContactName?.setText(extInfo.contact_name)
                    viewBinding?.etContactPhone?.setText(extInfo.contact_mobile)
                }
            }
        })
        smsTimerObserver = object : TimerManagerHelper.TimerObserver() {
            // Updates the SMS countdown label on the main thread and resets it when time is up
            override fun onCall(count: Long) {
                // UI updates are posted to the main dispatcher because onCall's calling thread is
                // not assumed. The label shows remaining seconds: with count 15 it reads "45S".
                GlobalScope.launch (Dispatchers.Main){
                    viewBinding?.tvSmsGet?.setText(((countDownTime - count)).toString() + "S")
                    // Once count reaches countDownTime the observer unregisters itself and the
                    // label returns to its send text and theme color.
                    if (countDownTime <= count) {
                        TimerManagerHelper.removeObserver(smsTimerObserver)
                        viewBinding?.tvSmsGet?.setText(ContextProvider.getString(R.string.verify_person_input_sms_send_count))
                        viewBinding?.tvSmsGet?.setTextColor(ContextProvider.getColor(R.color.color_theme))
                        // Resetting count re-enables the SMS request check in the tvSmsGet click
                        // handler.
                        smsTimerObserver.count = 0L
                    }

                }

            }
        }
        vm?.createInformationSMSLiveData?.observe(this,{
            dismissLoadingDialog()
            if (it.result) {
                ToastUtil.show(R.string.verify_person_input_sms_send_success)
                // The countdown starts only after a successful send; on failure the returned
                // message is shown instead.
                TimerManagerHelper.addObserver(requireActivity(), smsTimerObserver)
            } else {
                ToastUtil.show(it.msg)
            }
        })
    }

    lateinit var smsTimerObserver: TimerManagerHelper.TimerObserver

    /**
     * Countdown length in seconds, compared against the count passed to onCall.
     */
    val countDownTime = 60

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps the timer from calling back into this fragment's view after it is
        // destroyed.
        TimerManagerHelper.removeObserver(smsTimerObserver)
    }

    companion object {
        fun newInstance() = VerifyPersonInfoFragment()
    }
}

/*
 * A bottom dialog with one text field. After it opens, it focuses the field and shows the
 * keyboard. When the send button is tapped, it passes the stored flag and the typed text to the
 * listener registered through setSaveListener, then clears the field and closes. The caller should
 * open it through show(activity, flag) so that the flag is set before it is shown.
 */
package com.norsavel.components.medicine.view.dailog

import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.DialogAddHospitalInputBinding
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorAddHospitalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddHospitalInputDialog :
    BasePlusBottomDialog<AddHospitalInputDialog, DialogAddHospitalInputBinding, BaseViewModel>() {
    override fun getExLayoutResId(): Int {
        return R.layout.dialog_add_hospital_input
    }

    override fun initView() {
        super.initView()
        // The focus and keyboard calls run on the main thread, and only after a 300 ms delay.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            exViewBinding?.etInput?.isFocusable = true
            exViewBinding?.etInput?.isFocusableInTouchMode = true
            exViewBinding?.etInput?.requestFocus()
            activity?.let {
                AppUtil.showSoftInput(it)
            }
        }
    }

    var flag: Int = 0

    fun show(activity: ApplyDoctorAddHospitalActivity, flag: Int) {
        // The flag is stored before showing because the send click reads it and passes it back
        // unchanged, so the listener gets the same value that show received.
        this.flag = flag
        show(activity)
    }

    /*提交*/
    var lis: (((Int, String?) -> Unit))? = null
    fun setSaveListener(even: ((Int, String?) -> Unit)) {
        lis = even
    }

    override fun initViewListener() {
        super.initViewListener()
        exViewBinding?.tvBtnSend?.setOnClickListener {
            // An empty field is passed through as an empty string, because no check is made before
            // the listener call.
            val offset = exViewBinding?.etInput?.text?.toString()
            lis?.let { la ->
                la(flag, offset)
            }
            // The listener runs at once. Clearing the field and dismissing wait 200 ms, so a
            // second tap in that window calls the listener again.
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                exViewBinding?.etInput?.setText("")
                dismiss()
            }

        }
    }
}

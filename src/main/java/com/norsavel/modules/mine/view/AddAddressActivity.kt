/*
 * Collects a recipient name, phone number, detailed address text, a region picked from a wheel
 * dialog and a checkbox flag, then sends them through AddAddressVM.postAddress. The picked region
 * is stored in viewModel.location and shown in tvAddressInput. The save check reads that same
 * value. The reply comes back on postLiveData, which closes the loading dialog and either finishes
 * the screen or shows the server message.
 */
package com.norsavel.modules.mine.view

import android.graphics.Color
import android.text.TextUtils
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityAddAddressBinding
import com.norsavel.modules.mine.viewmodel.AddAddressVM

/**
 * @Description: 添加地址界面
 */
class AddAddressActivity : BasePlusActivity<ActivityAddAddressBinding,AddAddressVM>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_address
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle(R.string.mine_address_add_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvAddressInput?.setOnClickListener {
            // The picked region is kept on the view model, because the save step checks
            // viewModel.location and does not parse the displayed text.
            WheelLocationSelectDialog {
                viewModel?.location = it
                var location :String
                // When the province and city names are equal, the province is left out so the name
                // is not shown twice. For example, province "A", city "A", county "B" gives "A B",
                // while "P", "C", "B" gives "P C B".
                location = if (it.provinceName == it.cityName){
                    it.cityName + " " + it.countyName
                }else{
                    it.provinceName + " " + it.cityName + " " + it.countyName
                }
                viewBinding?.tvAddressInput?.text = location
            }.show(this)
        }

        viewBinding?.vSave?.setOnClickListener {
            AppUtil.onClickSynchronized {
                viewBinding?.let {
                    // Checks run in this order: name, phone, detail text, region. Only the first
                    // failure is shown as a toast, and nothing is posted.
                    when{
                        TextUtils.isEmpty(it.etNameInput.text) -> {
                            ToastUtil.show(R.string.mine_address_add_name_empty)
                        }
                        TextUtils.isEmpty(it.etPhoneInput.text) -> {
                            ToastUtil.show(R.string.mine_address_add_phone_empty)
                        }
                        TextUtils.isEmpty(it.etAddressTextInput.text) -> {
                            ToastUtil.show(R.string.mine_address_add_Address_text_empty)
                        }
                        viewModel?.location == null -> {
                            ToastUtil.show(R.string.mine_address_add_address_empty)
                        }
                        else -> {
                            viewModel?.postAddress(
                                it.etNameInput.text.toString(),
                                it.etPhoneInput.text.toString(),
                                it.etAddressTextInput.text.toString(),
                                it.cbCheck.isChecked
                            )
                            // This loading dialog is dismissed only by the postLiveData observer
                            // in initViewObserver.
                            showLoadingDialog()
                        }
                    }
                }
            }
        }

    }

    override fun initViewObserver() {
        super.initViewObserver()
        // On success, the observer shows a toast and closes the screen. Otherwise it shows it.msg
        // and keeps the entered data, so the user can try again.
        viewModel?.postLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result){
                ToastUtil.show(R.string.mine_address_add_success)
                finish()
            }else{
                ToastUtil.show(it.msg)
            }
        }
    }
}

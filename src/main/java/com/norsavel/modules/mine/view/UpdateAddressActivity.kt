/*
 * Shows an existing address for editing, taken from the serializable intent extra "_data", and
 * lets the user save changes or delete it. inflateData fills the form and sets viewModel.id and
 * viewModel.location. The region picker can later replace location, and the save and delete
 * actions both read it. Saving and deleting each start a view-model request and show a loading
 * dialog. The postLiveData and deleteLiveData observers close that dialog and either finish the
 * screen or toast the returned message.
 */
package com.norsavel.modules.mine.view

import android.text.TextUtils
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityUpdateAddressBinding
import com.norsavel.modules.mine.storage.bean.AddressListBean
import com.norsavel.modules.mine.viewmodel.UpdateAddressVM

class UpdateAddressActivity :
    BasePlusActivity<ActivityUpdateAddressBinding, UpdateAddressVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_update_address

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.mine_address_update_title)
            .setAction(ContextProvider.getString(R.string.text_delete))
            .setActionListener {
                // Deletion happens only after the user confirms in this dialog. The delete request
                // uses the id that inflateData stored in the view model.
                NormalDialog()
                    .setAffirmText(ContextProvider.getString(R.string.text_delete))
                    .setAffirmTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                    .subTitleShow(false)
                    .setTitle(ContextProvider.getString(R.string.mine_address_normal_delete))
                    .setAffirmListener {
                        viewModel?.deleteAddress()
                        showLoadingDialog()
                        false
                    }
                    .show(this@UpdateAddressActivity)
            }
    }

    override fun initView() {
        // -1 as an ARGB int is opaque white. It is set before super.initView() runs.
        setActivityBackgroundColor(-1)
        super.initView()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Runs after super.initViewModel() because it writes into viewModel fields.
        inflateData()
    }

    private fun inflateData() {
        // The extra must be present and must be an AddressListBean. If it is missing, the cast to
        // a non-null type throws.
        val bean = intent.getSerializableExtra("_data") as AddressListBean
        viewModel?.id = bean.id
        viewBinding?.etNameInput?.setText(bean.consignee)
        viewBinding?.etPhoneInput?.setText(bean.mobile)
        viewBinding?.etAddressTextInput?.setText(bean.detail)
        // Only is_default == 1 ticks the box. Any other value leaves it unticked.
        viewBinding?.cbCheck?.isChecked = bean.is_default==1
        // The province is left out when it equals the city. For example, province "A", city "A"
        // and district "B" give "A B", while "P", "C" and "D" give "P C D".
        val textAddress = if (bean.province_name == bean.city_name) "${bean.city_name} ${bean.district_name}"
        else "${bean.province_name} ${bean.city_name} ${bean.district_name}"
        viewBinding?.tvAddressInput?.text = textAddress
        // Seeding location from the stored address lets a save pass the location check without
        // reopening the picker.
        viewModel?.location = LocationPointBean(
            bean.province_name,
            bean.province_id,
            bean.city_name,
            bean.city_id,
            bean.district_name,
            bean.district_id
        )
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            tvAddressInput.setOnClickListener {
                // The picked location replaces the seeded one and is labelled with the same
                // province-equals-city rule, using countyName for the last part.
                WheelLocationSelectDialog {location->
                    viewModel?.location = location
                    val textAddress = if (location.provinceName == location.cityName) "${location.cityName} ${location.countyName}"
                    else "${location.provinceName} ${location.cityName} ${location.countyName}"
                    tvAddressInput.text = textAddress
                }.show(this@UpdateAddressActivity)
            }
            vSave.setOnClickListener {
                AppUtil.onClickSynchronized {
                    // The checks run in this order and the first failure toasts and stops.
                    // TextUtils.isEmpty is true only for null or zero-length text, so
                    // whitespace-only input passes.
                    if (TextUtils.isEmpty(etNameInput.text)){
                        ToastUtil.show(R.string.mine_address_add_name_empty)
                        return@onClickSynchronized
                    }
                    if (TextUtils.isEmpty(etPhoneInput.text)){
                        ToastUtil.show(R.string.mine_address_add_phone_empty)
                        return@onClickSynchronized
                    }
                    if (TextUtils.isEmpty(etAddressTextInput.text)){
                        ToastUtil.show(R.string.mine_address_add_Address_text_empty)
                        return@onClickSynchronized
                    }
                    if (viewModel?.location==null){
                        ToastUtil.show(R.string.mine_address_add_address_empty)
                        return@onClickSynchronized
                    }
                    // Only the form values are passed here; the id and location are already held
                    // by the view model.
                    viewModel?.updateAddress(etNameInput.text.toString(),etPhoneInput.text.toString(),etAddressTextInput.text.toString(),cbCheck.isChecked)
                    showLoadingDialog()
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Either outcome closes the loading dialog shown on save. Success toasts and finishes, and
        // failure shows the server's msg.
        viewModel?.postLiveData?.observe(this,{
            dismissLoadingDialog()
            if (it.result){
                ToastUtil.show(R.string.mine_address_update_success)
                finish()
            }else{
                ToastUtil.show(it.msg)
            }
        })
        // Handles the delete started from the toolbar dialog in the same way: close the loading
        // dialog, then finish on success or toast msg on failure.
        viewModel?.deleteLiveData?.observe(this,{
            dismissLoadingDialog()
            if (it.result){
                ToastUtil.show(R.string.mine_address_normal_delete_success)
                finish()
            }else{
                ToastUtil.show(it.msg)
            }
        })
    }
}

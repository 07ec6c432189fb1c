/*
 * Shows the current user's profile (avatar, nickname, address, signature) and lets each field be
 * edited. On every resume it fetches the profile through the user service and fills the views.
 * Nickname and signature taps open separate editor screens, seeded with the text on screen. Avatar
 * and address changes go through EditUserInfoVM, and the observers apply its LiveData results to
 * the views. A loading dialog opens when an image is chosen or an address is picked, shows upload
 * progress, and closes when a result arrives.
 */
package com.norsavel.modules.mine.view

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityEditUserInfoBinding
import com.norsavel.modules.mine.viewmodel.EditUserInfoVM

/**
 * 修改用户信息
 */
class EditUserInfoActivity : BasePlusActivity<ActivityEditUserInfoBinding, EditUserInfoVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_edit_user_info

    override fun buildToolBar(): BaseToolBar.Builder? = NormalToolBar.Builder(this)
        .setTitle(R.string.mine_info_edit_title)

    override fun initView() {
        // The background is set before the base view setup runs.
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun onResume() {
        // The profile is fetched on every resume, not once, so edits made in the nickname or
        // signature screens appear when the user returns here.
        super.onResume()
        ServiceFactory.userService?.getMineUserInfo {
            viewBinding?.ivAvatar?.let { avatar ->
                ImageLoadUtil.loadAvatarPhoto(this, Uri.parse(it.avatarUrl), avatar)
            }
            viewBinding?.tvNikeNameValue?.text = it.userName
            viewBinding?.tvAddressValue?.text = it.addressText
            viewBinding?.tvSignValue?.text = it.signature
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.addressLiveData?.observe(this, Observer {
            // Closes the dialog opened by the address picker, whether the update succeeded or
            // failed.
            dismissLoadingDialog()
            if (it.result) {
                // If province and city names match, only the city is shown: "Beijing"/"Beijing"
                // gives "Beijing", while "Guangdong"/"Shenzhen" gives "Guangdong Shenzhen".
                val addressText =
                    if (it.extInfo?.province_name == it.extInfo?.city_name) {
                        it.extInfo?.city_name.toString()
                    } else {
                        "${it.extInfo?.province_name} ${it.extInfo?.city_name}"
                    }
                viewBinding?.tvAddressValue?.text = addressText
                ToastUtil.show(R.string.mine_info_edit_success)
            } else {
                ToastUtil.show(it.msg)
            }
        })
        viewModel?.avatarLiveData?.observe(this, Observer {
            dismissLoadingDialog()
            if (it.result) {
                // On success, extInfo holds the new avatar location, which is loaded straight into
                // the image view.
                it.extInfo?.let { url ->
                    ImageLoadUtil.loadAvatarPhoto(this, url, viewBinding?.ivAvatar!!)
                }
                ToastUtil.show(R.string.mine_info_edit_success)
            } else {
                ToastUtil.show(it.msg)
            }
        })
        viewModel?.poseIndexLiveData?.observe(this, Observer {
            // Upload progress is shown as a percentage after the progress label, so 40 becomes
            // "<label> 40%".
            loadingDialogImp?.setText("${ContextProvider.getString(R.string.mine_info_edit_avatar_progress)} $it%")
        })
        viewModel?.imageLiveData?.observe(this, Observer {
            // The dialog opens as soon as an image has been chosen; the avatar observer closes it.
            showLoadingDialog()
        })
    }


    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vAvatar?.setOnClickListener {
            viewModel?.selectPhoto(this)
        }
        viewBinding?.tvNikeNameValue?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // The nickname currently on screen is passed as the editor's starting value.
                EditInfoNickNameActivity.start(this, viewBinding?.tvNikeNameValue!!.text.toString())
            }
        }
        viewBinding?.tvAddressValue?.setOnClickListener {
            AppUtil.onClickSynchronized {
                WheelLocationSelectDialog { location ->
                    showLoadingDialog()
                    // The loading dialog is shown before the request, and the address observer
                    // dismisses it. Only province and city codes are sent, since county selection
                    // is turned off.
                    viewModel?.updateAddress(location.provinceCode, location.cityCode)
                }.isShowCounty(false)
                    .show(this)
            }
        }
        viewBinding?.tvSignValue?.setOnClickListener {
            AppUtil.onClickSynchronized {
                EditInfoSignActivity.start(this, viewBinding?.tvSignValue!!.text.toString())
            }
        }
    }

}

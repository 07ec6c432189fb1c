/*
 * Shows the signed-in user's avatar, name, address text and QR image above a vertical list of
 * users loaded by the view model. initViewModel starts the list load, and initViewObserver routes
 * each result into the adapter or a toast. initView styles the two card backgrounds, attaches the
 * adapter and requests the profile from the user service. The adapter is created with the
 * activity, so the RecyclerView and the observer share one instance.
 */
package com.norsavel.modules.mine.view

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.UsersAdapter
import com.norsavel.modules.mine.databinding.ActivityQrCodeBinding
import com.norsavel.modules.mine.viewmodel.MineQRCodeVM

class MineQRCodeActivity : BasePlusActivity<ActivityQrCodeBinding, MineQRCodeVM>() {

    /**
     * Single adapter instance: bound to rvList in initView and refilled by the userListLiveData
     * observer.
     */
    private val listAdapter = UsersAdapter()

    override fun getLayoutResId() = R.layout.activity_qr_code

    override fun getImmersionBarSetting(): ImmersionBar {
        return super.getImmersionBarSetting()
                .statusBarColor(R.color.color_window_bg_color)
    }

    override fun initViewModel() {
        super.initViewModel()
        // Only starts the request; its result reaches the screen through userListLiveData,
        // observed in initViewObserver.
        viewModel?.loadList()
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(R.string.mine_qr_code_title)
                .setBgColor(ContextProvider.getColor(R.color.color_window_bg_color))
    }

    override fun initView() {
        super.initView()

        viewBinding?.apply {
            ShadowDrawable.setDefaultShadow(vQrCodeBg, false, 4f, 5f)
            ShadowDrawable.setDefaultShadow(vRvBg, false, 4f, 5f)
            rvList.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                this.isNestedScrollingEnabled = false
                setDivider(0f, 0f, 0f, 0f, 7f, 7f)
                adapter = listAdapter
            }
        }

        // The profile arrives in a callback, so the views below are filled whenever the user
        // service answers.
        ServiceFactory.userService?.getMineUserInfo {
            ImageLoadUtil.loadAvatarPhoto(this@MineQRCodeActivity, Uri.parse(it.avatarUrl), viewBinding?.ivAvatar!!)
            viewBinding?.tvName?.text = it.userName
            viewBinding?.tvAddress?.text = it.addressText
            // The QR image is loaded only for a non-empty code; otherwise ivQrCode keeps whatever
            // it showed from the layout.
            if (!TextUtils.isEmpty(it.code)) {
                ImageLoadUtil.loadPhoto(this@MineQRCodeActivity, Uri.parse(it.code), viewBinding?.ivQrCode!!)
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Observation is bound to this activity's lifecycle. When result is true, extInfo replaces
        // the whole list. Otherwise msg is toasted and the current list stays as it was.
        viewModel?.userListLiveData?.observe(this, Observer { userList ->
            if (userList.result) {
                listAdapter.setList(userList.extInfo)
            } else {
                ToastUtil.show(userList.msg)
            }
        })
    }

}

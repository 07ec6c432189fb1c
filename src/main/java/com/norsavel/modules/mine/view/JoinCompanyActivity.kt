/*
 * Shows the user's own company QR code. When opened with a non-empty act_code extra, it also
 * switches to a join view describing the company behind that code. Each request goes through
 * HttpManager with an IMineApi created for that call. The code field connects the steps: initView
 * sets it from the extra, and the confirm button sends it to join that company. On success the
 * user list screen opens and this one finishes; otherwise the server message is shown.
 */
package com.norsavel.modules.mine.view

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.databinding.ActivityJoinCompanyBinding
import com.xuexiang.xqrcode.XQRCode

class JoinCompanyActivity :
    BaseBoostActivity<ActivityJoinCompanyBinding, BaseViewModel>() {
    /**
     * Set only from a non-empty act_code extra, and read when the confirm button is clicked.
     */
    private var code: String = ""
    override fun getLayoutResId(): Int = R.layout.activity_join_company

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("加入企业")

    override fun initView() {
        super.initView()
        viewBinding?.let {
            applyDebouncingClickListener(it.tvOk)
        }
        intent.getStringExtra("act_code")?.let {
            // A non-empty code hides the first info panel and shows the second, which the lookup
            // below fills in.
            if (it.isNotEmpty()){
                viewBinding?.let { itBinding ->
                    itBinding.llInfo1.setGone()
                    itBinding.llInfo2.setVisible()
                }
                this.code = it
                // The second panel is filled only when result is true. A failed lookup leaves
                // those views as the layout defines them.
                HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).spreadCompanyQrcodeInfo(code)){ it ->
                    if (it.result){
                        viewBinding?.let {itBinding->
                            itBinding.tvCompanyName2?.text = it.data?.name
                        }
                        viewBinding?.let {itBinding->
                            itBinding.tvUserName2?.text = "管理者：${it.data?.user?.nickname}"
                        }
                    }
                }
            }
        }
        // Requested on every initView whether or not act_code is present. The returned qrcode
        // string is drawn as a 214 by 214 bitmap with no logo.
        HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).spreadCompanyQrcode() ){
            if (it.result){
                viewBinding?.let {itBinding->
                    itBinding.ivQrCode?.setImageBitmap(XQRCode.createQRCodeWithLogo(it.data?.qrcode, 214, 214, null))
                }
                viewBinding?.let {itBinding->
                    itBinding.tvCompanyName?.text = it.data?.name
                }
                viewBinding?.let {itBinding->
                    itBinding.tvUserName1?.text = "管理者：${it.data?.user?.nickname}"
                }
            }
        }

    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.let { itBinding ->
            if (view == itBinding.tvOk) {
                showLoadingDialog()
                HttpManager.go(
                    LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).agentSpreadJoinCompany(code)
                ) {
                    // Dismissed before checking the result, so the loading dialog closes on both
                    // success and failure.
                    dismissLoadingDialog()
                    if (it.result) {
                        ARouter.getInstance().build("/mine/MyUsersActivity")
                            .navigation()
                        // Finishing removes the join screen, so going back from the user list does
                        // not return here.
                        finish()
                    } else {
                        ToastUtils.showLong(it.msg)
                    }
                }
            }
        }
    }
}

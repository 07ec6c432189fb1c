/*
 * Shows the screen that follows a successful application and offers five debounced actions: go
 * back, view the order, call the hotline, show a WeChat QR code, or open online service. The order
 * id is copied from the intent into ApplySuccessVM, and getAppConfig asks the view model for
 * configuration. The appConfigLiveData observer builds the two dialogs from that configuration.
 * The online-service link instead reads the shared AppConfig value at the moment of the tap.
 */
package com.norsavel.components.store.view.policy

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityApplySuccessBinding
import com.norsavel.components.store.view.dailog.HotlineDialog
import com.norsavel.components.store.view.dailog.QrWechatDialog
import com.norsavel.components.store.viewmodel.policy.ApplySuccessVM

class ApplySuccessActivity : BaseBoostActivity<ActivityApplySuccessBinding, ApplySuccessVM>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_apply_success
    }

    override fun initView() {
        super.initView()

        getViewBinding()?.apply {
            applyDebouncingClickListener(
                tvBackHome,
                tvSeeGoods,
                tvApplyHotline,
                tvApplyQrWechat,
                tvApplyOnlineService,
            )
        }

        getViewModel()?.getAppConfig()

    }

    override fun initViewModel() {
        super.initViewModel()

        // A missing _id is stored as 0, and that is the value tvSeeGoods later forwards.
        getViewModel()?.orderId = intent.getIntExtra("_id" , 0)

    }

    private var hotlineDialog: HotlineDialog? = null
    private var qrWechatDialog: QrWechatDialog? = null

    override fun initViewObserver() {
        super.initViewObserver()

        // Each emission replaces both dialogs, so the latest phone number and QR code are used.
        // Until the first emission, the hotline and QR taps do nothing.
        getViewModel()?.appConfigLiveData?.observe(this, Observer {

            hotlineDialog = HotlineDialog(it.customer_service.tel)
            qrWechatDialog = QrWechatDialog(it.wechat_qrcode)

        })

    }

    override fun onDebouncingClick(view: View) {
        getViewBinding()?.apply {

            when (view) {

                tvBackHome -> {
                    finish()
                }

                tvSeeGoods -> {
                    ARouter.getInstance().build("/store/PricingDetailActivity")
                        .withInt("_id", getViewModel()?.orderId!!)
                        .navigation()
                }

                tvApplyHotline -> {
                    hotlineDialog?.show(this@ApplySuccessActivity)
                }

                tvApplyQrWechat -> {
                    qrWechatDialog?.show(this@ApplySuccessActivity)
                }

                tvApplyOnlineService -> {
                    // This reads the global AppConfig rather than the view model, and nothing
                    // opens if its value, customer_service or url is null.
                    val config = AppConfig.appConfigLiveData.value
                    config?.customer_service?.url?.let {
                        ARouter.getInstance()
                            .build("/browser/WebActivity")
                            .withString("_web_link", it)
                            .navigation()
                    }
                }
            }

        }
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("申请成功")
    }


}

/*
 * Confirms that a pricing order was paid and lets the user either close the screen or open that
 * order's detail page. It loads no data, so it uses the plain BaseViewModel. The "_id" extra it
 * was started with is forwarded to the detail route.
 */
package com.norsavel.components.store.view.combo

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityPricingPaySuccessBinding

class PricingPaySuccessActivity : BasePlusActivity<ActivityPricingPaySuccessBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_pricing_pay_success
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(R.string.store_pricing_service_pay_success)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vBack?.setOnClickListener { finish() }
        // Forwards this screen's own "_id" extra as it is; if the extra is missing, 0 is sent.
        viewBinding?.vCheck?.setOnClickListener {
            ARouter.getInstance().build("/store/PricingDetailActivity")
                .withInt("_id", intent.getIntExtra("_id", 0))
                .navigation()
        }
    }


}

/*
 * Confirms a finished payment and lets the user either leave or open the matching order screen.
 * The "act_type" extra picks which screen opens, and the "_id" extra is passed on to it unchanged.
 */
package com.norsavel.components.store.view.pay

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityShortcutPaySuccessBinding

class ShortcutPaySuccessActivity : BasePlusActivity<ActivityShortcutPaySuccessBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_shortcut_pay_success
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("支付成功")
    }

    override fun initView() {
        // The white background is set before the base initView runs.
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()

        getViewBinding()?.vBack?.setOnClickListener {
            finish()
        }

        getViewBinding()?.vCheck?.setOnClickListener {
            // act_type 0, which is also the default when the extra is missing, routes to the
            // pricing detail, and 1 routes to the accompany order detail. Any other value makes
            // the tap do nothing. A missing _id is forwarded as 0.
            when (intent.getIntExtra("act_type", 0)) {
                0 -> {
                    ARouter.getInstance()
                        .build("/store/PricingDetailActivity")
                        .withInt("_id", intent.getIntExtra("_id", 0))
                        .navigation()
                }
                1 -> {
                    ARouter.getInstance()
                        .build("/store/AccompanyOrderDetailActivity")
                        .withInt("_id", intent.getIntExtra("_id", 0))
                        .navigation()
                }
            }
        }

    }


}

package com.norsavel.modules.shortcut.view

import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.databinding.FragmentAccompanyingDoctorBinding

/**
 * 陪诊：the H5 page lists the accompany services; the one the page picks goes to the booking
 * screen as its json text (id and price).
 */
class AccompanyingDoctorFragment : BasePlusFragment<FragmentAccompanyingDoctorBinding, BaseViewModel>() {

    companion object {
        fun newInstance(): AccompanyingDoctorFragment {
            return AccompanyingDoctorFragment()
        }
    }

    private val link = Host.H5.toUrl() + "accompany/index"

    override fun getLayoutResId(): Int {
        return R.layout.fragment_accompanying_doctor
    }

    override fun initView() {
        super.initView()
        childFragmentManager.beginTransaction()
            .apply {
                // Nothing is added when there is no browser service.
                ServiceFactory.browserService?.createWebFragment(link, AccompanyJavaScriptInterface())?.let {
                    add(viewBinding?.webLayout?.id!!, it)
                }
            }
            .commit()
    }

    inner class AccompanyJavaScriptInterface {
        // 页面中调用 android.androidjava('{"id":1,"price":"198.00",...}')
        @JavascriptInterface
        fun androidjava(priceInfo: String) {
            ARouter.getInstance().build("/mine/AccompanySubscribeInfoActivity")
                .withString("act_price_info", priceInfo)
                .navigation(activity)
        }
    }
}

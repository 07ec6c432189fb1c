/*
 * Hosts a fragment supplied by the circle service, which initView adds to the flView container in
 * a single committed transaction. If the service or the created fragment is null, the !! operators
 * make initView throw rather than show an empty screen.
 */
package com.norsavel.modules.circle.view

import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.circle.R
import com.norsavel.modules.circle.databinding.ActivityCircleBinding

class CircleActivity : BaseBoostActivity<ActivityCircleBinding, BaseViewModel>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_circle
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            val transaction = supportFragmentManager?.beginTransaction()
            val fragment = ServiceFactory.getCircleService()?.createCircleFragment()
            transaction?.add(flView.id, fragment!!)
            transaction?.commit()!!
        }
    }
}

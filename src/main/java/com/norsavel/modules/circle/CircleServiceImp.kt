/*
 * Supplies this module's fragments through the ICircleService router interface. init needs no
 * setup here, and each create call builds a new CircleFragment or CircleAbeamFragment and returns
 * it as a BaseFragment.
 */
package com.norsavel.modules.circle

import android.content.Context
import com.norsavel.base.medial.router.ICircleService
import com.norsavel.base.view.BaseFragment
import com.norsavel.modules.circle.view.CircleAbeamFragment
import com.norsavel.modules.circle.view.CircleFragment

/**
 *
 * 论坛界面跳转
 */
class CircleServiceImp : ICircleService {
    override fun init(context: Context) {

    }

    override fun createCircleFragment(): BaseFragment<*, *> {
        return CircleFragment.newInstance()
    }

    override fun createCircleAbeamFragment(): BaseFragment<*, *> {
        return CircleAbeamFragment.newInstance()
    }
}

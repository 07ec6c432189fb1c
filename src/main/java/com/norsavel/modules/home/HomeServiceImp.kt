/*
 * Implements IHomeService for the home module: init does nothing, and createHomeFragment returns
 * HomeFragment.newInstance() as the home screen.
 */
package com.norsavel.modules.home

import android.content.Context

import com.norsavel.base.medial.router.IHomeService
import com.norsavel.base.view.BaseFragment
import com.norsavel.modules.home.view.HomeFragment

class HomeServiceImp : IHomeService {

    override fun init(context: Context) {
    }

    override fun createHomeFragment(): BaseFragment<*, *> {
        return HomeFragment.newInstance()
    }
}

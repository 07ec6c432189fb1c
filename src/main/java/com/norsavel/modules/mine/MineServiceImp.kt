/*
 * Implements the mine-module service contract: init does nothing, and createMineFragment returns
 * whatever MineFragment.newInstance produces.
 */
package com.norsavel.modules.mine

import android.content.Context
import com.norsavel.base.medial.router.IMineService
import com.norsavel.base.view.BaseFragment
import com.norsavel.modules.mine.view.MineFragment

class MineServiceImp: IMineService  {
    override fun init(context: Context) {

    }

    override fun createMineFragment(): BaseFragment<*, *> {
       return MineFragment.newInstance()
    }
}

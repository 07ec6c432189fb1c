/*
 * Supplies the shortcut module's screens to the shared router interface, building a fresh fragment
 * on each call.
 */
package com.norsavel.modules.shortcut

import android.content.Context

import com.norsavel.base.medial.router.IShortcutService
import com.norsavel.base.view.BaseFragment
import com.norsavel.modules.shortcut.view.AccompanyingDoctorFragment
import com.norsavel.modules.shortcut.view.ShortcutFragment

class ShortcutServiceImp:IShortcutService {
    override fun createShortcutFragment(): BaseFragment<*, *> {
       return ShortcutFragment.newInstance()
    }

    override fun createAccompanyingDoctorFragment(): BaseFragment<*, *> {
        return AccompanyingDoctorFragment.newInstance()
    }

    /**
     * Empty, because the factories above need no context or prior setup.
     */
    override fun init(context: Context?) {
    }

}

package com.norsavel.components.store

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norsavel.app.AppTest
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.tap

// What the mall, cart, order and apartment tests share (jobs 84–97, 16); the hand and the screens
// come from the mine test kit.

/** The store tab of the app just started. */
fun AppTest.storeTab(): Fragment {
    val main = startApp()
    tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(2))
    return main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "StoreHomeFragment" }
}

fun Fragment.tap(id: Int) = tap(requireView().findViewById<View>(id))

package com.norsavel.components.medicine

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.mineTab
import com.norsavel.components.medicine.view.MedicalAdviceQuestionsListFragment
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the medicine tests share: the medical tab of the app's start, a finger across a pager,
// a picture from the album.

/** The medical tab (the second) of the app just started: the user's, or a doctor's own. */
inline fun <reified F : Fragment> AppTest.medicalTab(main: MainActivity = startApp()): F {
    tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(1))
    return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
}

/** Logged in as the doctor the stand-in knows, known for one once the mine tab has loaded the user. */
fun AppTest.asDoctor(): MainActivity {
    logIn(DOCTOR)
    val (main, _) = mineTab()
    waitUntil { GlobalSpEngine.isDoctor }
    return main
}

const val DOCTOR = "13800000005"

/** A finger across [pager], to the next page ([dir] -1) or the one before (1). */
fun swipe(pager: View, dir: Int) {
    val t = SystemClock.uptimeMillis()
    val y = pager.height / 2f
    val x = if (dir < 0) pager.width * 0.8f else pager.width * 0.2f
    val step = dir * pager.width * 0.06f
    pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    for (i in 1..10) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x + i * step, y, 0))
    pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110L, MotionEvent.ACTION_UP, x + 10 * step, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The question list of the tab's page of [type] (1 mine, 2 all). */
fun Fragment.questions(type: Int): RecyclerView = childFragmentManager.fragments
    .filterIsInstance<MedicalAdviceQuestionsListFragment>().single { it.type == type }
    .requireView().findViewById(R.id.rv_list)

/** The screen the app starts once the server has answered, which must be an [A]. */
inline fun <reified A : Activity> AppTest.startedOnceAnswered(): ActivityController<A> {
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    return started()
}

/** Picks a picture in the album the screen opened (the system's picker answers with it). */
fun pickPicture(name: String) {
    com.norsavel.modules.mine.pickPicture(name)
    // the system's picker, answered, is no screen of the app's
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    shadowOf(Looper.getMainLooper()).idle()
}

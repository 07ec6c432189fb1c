package com.norsavel.modules.mine

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.huantansheng.easyphotos.builder.AlbumActivity
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.network.core.Host
import com.norsavel.components.user.logIn
import com.norsavel.components.user.view.UserLoginActivity
import com.norsavel.modules.mine.view.MineFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

// What the mine tests share: the backend stand-in's answers for the logged-in user (log in with
// components.user's logIn), the app's start, screens opened the way their callers do, a hand's taps.

/** A form post to the backend stand-in with the kept token; answers the envelope's data. */
fun api(path: String, vararg fields: Pair<String, Any>): JSONObject {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second.toString()) } }.build()
    val request = Request.Builder().url(Host.API.toUrl() + path).post(form)
        .header("token", CommonSPEngine.getToken()).build()
    val body = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    assertTrue(body.toString(), body.getBoolean("result"))
    return body.optJSONObject("data") ?: JSONObject().put("list", body.optJSONArray("data"))
}

/** Runs [calls] logged in as [mobile], then goes back to the user the app has. */
fun asUser(mobile: String, calls: () -> Unit) {
    val token = CommonSPEngine.getToken()
    val id = GlobalSpEngine.userId
    logIn(mobile)
    calls()
    CommonSPEngine.saveToken(token)
    GlobalSpEngine.userId = id
}

private val apps = mutableListOf<ActivityController<MainActivity>>()

/** The app from its start: the privacy notice agreed, so the app config and the regions load. */
fun AppTest.startApp(): MainActivity {
    GlobalSpEngine.isShowPrivacyRegulations = true
    AppConfig.appConfigLiveData.value = null
    AppConfig.wheelLocationLiveData.value = null
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { apps += it }.get()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { AppConfig.appConfigLiveData.value != null && !AppConfig.wheelLocationLiveData.value.isNullOrEmpty() }
    return main
}

/** Closes the apps a test started: they hear the app's events (EventBus) until destroyed. */
fun closeApps() {
    apps.forEach { it.destroy() }
    apps.clear()
}

/** The mine tab of the app just started. */
fun AppTest.mineTab(): Pair<MainActivity, MineFragment> {
    val main = startApp()
    tap(main.findViewById<ViewGroup>(R.id.main_navigation).getChildAt(5))
    return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
}

/**
 * Logs in as [phone] on the login screen that the mine tab's avatar opens, with the stand-in's SMS
 * code. The screen covers [main], which Android stops until it shows again.
 */
fun AppTest.logInFromMineTab(main: MainActivity, phone: String) {
    tap(main.findViewById<ViewGroup>(R.id.main_navigation).getChildAt(5))
    tap(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView().findViewById(R.id.iv_avatar))
    val login = started<UserLoginActivity>().get()
    val covered = apps.single { it.get() === main }.pause().stop()
    login.findViewById<EditText>(R.id.et_phone).setText(phone)
    tap(login.findViewById(R.id.tv_send_sms))
    waitUntil { toast() == "验证码已发送" }
    login.findViewById<EditText>(R.id.et_sms).setText(AppTest.backend.lastCode(phone))
    tap(login.findViewById(R.id.btn_login))
    waitUntil { toast() == "登录成功" }
    covered.restart().resume()
}

/** [main] made again from its saved state, as the system does on a rotation. */
fun turned(main: MainActivity): MainActivity = apps.single { it.get() === main }.recreate().get()

fun MineFragment.menu(): RecyclerView = requireView().findViewById(R.id.rv_list)

/** A tap on the mine tab's menu entry named [label]. */
fun MineFragment.tapMenu(label: String) =
    tap(menu().rows().first { it.findViewById<TextView>(R.id.tv_name).text == label })

/** Opens [path] as its callers do and builds the screen ARouter started. */
inline fun <reified A : Activity> open(path: String, extras: Postcard.() -> Postcard = { this }): ActivityController<A> {
    ARouter.getInstance().build(path).extras().navigation()
    return started()
}

/** Builds the screen the app started last, which must be an [A]. */
inline fun <reified A : Activity> started(): ActivityController<A> {
    val intent = nextStarted()
    assertEquals(A::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(A::class.java, intent).setup()
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** In the album the app opened, a picture [name] is picked (a small PNG). */
fun pickPicture(name: String) {
    val album = started<AlbumActivity>().get()
    val picker = shadowOf(album).nextStartedActivityForResult
    val picture = File(RuntimeEnvironment.getApplication().cacheDir, name)
    picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
}

/** The phone's GPS on, and the phone at [latitude], [longitude]. */
fun phoneAt(latitude: Double, longitude: Double) {
    val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })
}

/** A tap after a pause, as a hand makes it, so the app's double-tap guard lets it through. */
fun tap(view: View) = tapAfterPause { view }

/** The same tap on the view [find] gives after the pause: a list that reloaded meanwhile hands the row it shows then. */
fun tapAfterPause(find: () -> View) {
    // blankj's debounce flag outlives a test's main looper, which would have set it again
    ClickUtils.OnDebouncingClickListener::class.java.getDeclaredField("mEnabled")
        .apply { isAccessible = true }.setBoolean(null, true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertTrue(find().performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

/** A tap a finger can make: on a view shown on the screen, with a size, and a picture or word if it is an icon or text (else the test fails). */
fun tapShown(view: View) {
    assertTrue("not on screen: $view (shown ${view.isShown}, ${view.width}x${view.height})",
        view.isShown && view.width > 0 && view.height > 0)
    assertTrue("no picture: $view", view !is ImageView || pictured(view))
    assertTrue("no word: $view", view !is TextView || view.text.isNotBlank() || !view.hint.isNullOrBlank())
    tap(view)
}

/** An icon a user sees: shown, with a size and a picture. */
fun pictured(view: ImageView) = view.isShown && view.width > 0 && view.height > 0 && view.drawable != null

/** A finger drawn down the page from its top, as to refresh it. */
fun pull(view: View) {
    val t = SystemClock.uptimeMillis()
    val x = view.width / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
    for (i in 1..10) {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x, 10f + i * 80f, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120L, MotionEvent.ACTION_UP, x, 810f, 0))
    // the spinner's animation, at whose end the page is told, is ended as drawing would end it
    // (no window draws here)
    fun finish(v: View) {
        v.animation?.let {
            val now = AnimationUtils.currentAnimationTimeMillis()
            it.getTransformation(now, Transformation())
            it.getTransformation(now + it.computeDurationHint() + 1, Transformation())
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(v)
        }
        if (v is ViewGroup) (0 until v.childCount).forEach { finish(v.getChildAt(it)) }
    }
    finish(view)
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.tap(id: Int) = tap(findViewById<View>(id))

/** A tap on [button] that the screen answers with [message] only. */
fun Activity.refuses(button: Int, message: String) {
    tap(button)
    assertEquals(message, toast())
    assertTrue(!isFinishing)
}

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** A view's text as read on screen (without the marks spans leave in it). */
fun View.text(id: Int): String = findViewById<TextView>(id).text.filter { it >= ' ' || it == '\n' }.trim().toString()

fun Activity.text(id: Int): String = window.decorView.text(id)

/** The text of the last toast, whether shown as plain text or in a view of its own. */
fun toast(): String? = ShadowToast.getTextOfLatestToast()
    ?: (ShadowToast.getLatestToast()?.view?.let { firstText(it) })

private fun firstText(v: View): String? = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
    else -> null
}

/** The dialog on top (dialogs, bottom sheets and the loading dialog are dialogs). */
fun topDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

/** A list laid out on a phone-sized screen, so its rows exist. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return (0 until childCount).map { getChildAt(it) }
}

fun RecyclerView.texts(id: Int): List<String> =
    rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

/** The row whose view [id] shows [text]. */
fun RecyclerView.row(id: Int, text: String): View =
    rows().first { it.findViewById<TextView>(id)?.text?.toString() == text }

/**
 * The rows' texts once the list is not fetching a further page: laid out, a list asks for its
 * next page by itself, and that answer could land on a newer one.
 */
fun RecyclerView.shown(id: Int): List<String>? {
    val texts = texts(id)
    val more = (adapter as? BaseQuickAdapter<*, *>)?.takeIf { it is LoadMoreModule }?.loadMoreModule
    return texts.takeIf { more?.loadMoreStatus != LoadMoreStatus.Loading }
}

/** Scrolled to its end, as a user pages a list: true once its paging has ended (a page came back empty). */
fun RecyclerView.pagedToEnd(): Boolean {
    scrollToPosition(adapter!!.itemCount - 1)
    rows()
    return (adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.End
}

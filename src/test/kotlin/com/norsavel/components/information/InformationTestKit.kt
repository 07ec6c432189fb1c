package com.norsavel.components.information

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.huantansheng.easyphotos.builder.AlbumActivity
import com.norsavel.app.AppTest
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.network.core.Host
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.mineTab
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.started
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// What the information tests share: cards made on the backend stand-in for the logged-in user,
// and pictures handed back by the album.

/** A card with its personal info (SMS code from the stand-in); its id. */
fun newCard(name: String, mobile: String, idcard: String = "330106199201011234"): Int {
    api("card/sms-captcha", "mobile" to mobile)
    return api("card/save-info", "id" to 0, "real_name" to name, "idcard_number" to idcard, "mobile" to mobile,
        "address" to "", "contact_name" to "", "contact_mobile" to "", "captcha" to AppTest.backend.lastCode(mobile)).getInt("id")
}

/** The card's ID photos, as the ID step saves them. */
fun certify(card: Int) = api("card/save-cert", "id" to card, "idcard_emblem" to "/files/emblem.png", "idcard_portrait" to "/files/portrait.png")

/** A report picture of [category] uploaded for [card], as the report book does. */
fun report(card: Int, category: Int) {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("card_id", card.toString()).addFormDataPart("category", category.toString())
        .addFormDataPart("content", "r.png", picture("r$category.png").asRequestBody("image/png".toMediaType())).build()
    val request = Request.Builder().url(Host.API.toUrl() + "medical-report/add").post(body).header("token", CommonSPEngine.getToken()).build()
    OkHttpClient().newCall(request).execute().use { assertTrue(JSONObject(it.body!!.string()).getBoolean("result")) }
}

fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
    outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The screen the app starts next, once it has, built; what goes wrong while it starts shows. */
inline fun <reified A : Activity> AppTest.whenStarted(): A {
    var intent: Intent? = null
    waitUntil { intent = intent ?: nextStarted(); intent != null }
    assertEquals(A::class.java.name, intent!!.component?.className)
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}

/** The screen [view] of the mine tab opens for the user of [phone], logged in. */
inline fun <reified A : Activity> AppTest.fromMineTab(phone: String, view: Int): A {
    logIn(phone)
    val (_, mine) = mineTab()
    tap(mine.requireView().findViewById(view))
    return started<A>().get()
}

/** The album the app just opened hands back one picture. */
fun pickPicture(name: String = "pick.png") {
    val album = started<AlbumActivity>().get()
    val picker = shadowOf(album).nextStartedActivityForResult
    shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(name))))
    // the system's picker, answered, is no screen of the app's
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
}

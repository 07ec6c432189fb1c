package com.norsavel.components.user

import android.os.Looper
import android.view.View
import com.norsavel.app.AppTest
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.components.user.api.IUserApi
import com.norsavel.stub.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user's tap, later than the app's double-tap guard (AppUtil) lets taps through. */
fun tap(v: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    assertTrue(v.performClick())
}

/** Logs in with the stand-in's SMS code and keeps the token and user as LoginVM does; the user's id. */
fun logIn(phone: String, server: BackendServer = AppTest.backend): Int {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IUserApi::class.java)
    val user = runBlocking {
        api.loginForSendSMSAsync(phone).await()
        api.loginForPhoneAsync(phone, server.lastCode(phone)).await().body()!!.data!!
    }
    GlobalSpEngine.saveToken(user.token)
    GlobalSpEngine.setIsVisitor(false)
    GlobalSpEngine.userId = user.userId
    return user.userId
}

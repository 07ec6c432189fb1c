package com.norsavel.modules.mine

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.view.MyUsersActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What the agent, company and clinic tests share: agents, information cards, the screens' pops and searches.

/** Logs in as [mobile] and joins the seeded company as its agent; the agent's referral code. */
fun agent(mobile: String): String {
    logIn(mobile)
    api("agent-spread/join-company", "code" to "CO0001")
    return api("user/my-detail").getString("code")
}

/** [mobile] binds to the referrer of [code], from Beijing if [beijing]. */
fun invite(mobile: String, code: String, beijing: Boolean = false) = asUser(mobile) {
    if (beijing) api("user/update-area", "province_id" to 110000, "city_id" to 110100)
    api("spread/join-spread", "code" to code)
}

/** The agent's users screen as its route opens it; once [ready], the entry [item] of its "more" pop is tapped. */
fun AppTest.myUsersPop(item: Int, ready: (MyUsersActivity) -> Boolean) {
    val my = open<MyUsersActivity>("/mine/MyUsersActivity").get()
    waitUntil { ready(my) }
    my.tap(R.id.iv_qr_code)
    tap(popup().findViewById(item))
}

/** A complete information card (details and ID photos) of the user logged in; its id. */
fun card(name: String, mobile: String, idcard: String): Int {
    api("card/sms-captcha", "mobile" to mobile)
    val id = api("card/save-info", "real_name" to name, "mobile" to mobile, "idcard_number" to idcard,
        "captcha" to AppTest.backend.lastCode(mobile)).getInt("id")
    api("card/save-cert", "id" to id, "idcard_emblem" to "/files/e.png", "idcard_portrait" to "/files/p.png")
    return id
}

/** The content of the pop shown last. */
fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

/** Types [word] in the screen's search box and sends it with the keyboard's search key. */
fun Activity.search(word: String) {
    type(R.id.et_search, word)
    findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
}

/** No dialog (the loading one included) is up: the screen has its answer. */
fun settled() = ShadowDialog.getShownDialogs().none { it.isShowing }

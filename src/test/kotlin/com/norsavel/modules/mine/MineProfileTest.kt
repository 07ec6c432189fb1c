/*
 * Edits the profile and the shipping addresses through the mine tab. The profile test opens each
 * editor from EditUserInfoActivity, saves, and reads the value back from user/my-detail. The
 * address test adds two addresses while checking each required field in turn, edits one, deletes
 * the other, and finally opens the list in pick mode. There an order's choice is answered with a
 * sticky EventBus event and the list closes. The list controller is paused and resumed after each
 * change so the test sees it show the list again.
 */
package com.norsavel.modules.mine

import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.base.medial.storage.even.EventPublic
import com.norsavel.base.medial.storage.even.Type
import com.norsavel.modules.mine.view.AddAddressActivity
import com.norsavel.modules.mine.view.EditInfoNickNameActivity
import com.norsavel.modules.mine.view.EditInfoSignActivity
import com.norsavel.modules.mine.view.EditUserInfoActivity
import com.norsavel.modules.mine.view.MineAddressListActivity
import com.norsavel.modules.mine.view.UpdateAddressActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** Editing the profile and the shipping addresses. */
class MineProfileTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    @Test
    fun editNicknameSignatureRegionAndAvatar() {
        logIn("13900000031")
        val (_, mine) = mineTab()
        tap(mine.requireView().findViewById(R.id.tv_name))
        val edit = started<EditUserInfoActivity>().get()

        // nickname: an empty one is refused and nothing is sent
        edit.tap(R.id.tv_nike_name_value)
        val nick = started<EditInfoNickNameActivity>().get()
        nick.type(R.id.et_input, "")
        // The blank nickname is refused before any save.
        nick.refuses(R.id.tv_right, "请输入昵称")
        nick.type(R.id.et_input, "雨后晴天")
        nick.tap(R.id.tv_right)
        waitUntil { nick.isFinishing }
        assertEquals("雨后晴天", api("user/my-detail").getString("nickname"))

        // signature, with its length counted
        edit.tap(R.id.tv_sign_value)
        val sign = started<EditInfoSignActivity>().get()
        sign.type(R.id.et_input, "每天走一万步")
        // 6/20 is the six characters typed against a limit of 20.
        assertEquals("6/20", sign.text(R.id.tv_count))
        sign.tap(R.id.tv_right)
        waitUntil { sign.isFinishing }
        assertEquals("每天走一万步", api("user/my-detail").getString("signature"))

        // region: province and city from the wheel
        edit.tap(R.id.tv_address_value)
        // The wheel starts on its first province and city. Confirming it stores city id 110100,
        // the id the kit also sends for Beijing.
        tap(topDialog().findViewById(R.id.tv_ok))
        waitUntil { edit.text(R.id.tv_address_value) == "北京市" }
        assertEquals(110100, api("user/my-detail").getInt("city_id"))

        // avatar: the album hands back a picture, which is uploaded and set
        edit.tap(R.id.v_avatar)
        // pickPicture answers the album request with the named picture.
        pickPicture("me.png")
        // Both conditions are polled together, since the upload finishes before the profile change
        // is saved.
        waitUntil { api("user/my-detail").getString("avatar").contains("/files/") && toast() == "修改成功" }
    }

    @Test
    fun addEditDeleteAndPickShippingAddresses() {
        logIn("13900000032")
        val (_, mine) = mineTab()
        mine.tapMenu("收货地址")
        // Kept as a controller, not an activity, so pause().resume() can be called on it later.
        val list = started<MineAddressListActivity>()
        val rows = list.get().findViewById<RecyclerView>(R.id.rv_list)
        for ((name, phone, detail) in listOf(
            Triple("王小雨", "13900000321", "文一西路1号"), Triple("李阿杰", "13900000322", "文二路2号"))) {
            list.get().tap(R.id.corner_round_view)
            val add = started<AddAddressActivity>().get()
            // each missing field is named in turn
            add.refuses(R.id.v_save, "请输入收货人")
            add.type(R.id.et_name_input, name)
            add.refuses(R.id.v_save, "请输入手机号码")
            add.type(R.id.et_phone_input, phone)
            add.refuses(R.id.v_save, "请输入详细地址")
            add.type(R.id.et_address_text_input, detail)
            add.refuses(R.id.v_save, "请选择所在地区")
            add.tap(R.id.tv_address_input)
            tap(topDialog().findViewById(R.id.tv_ok))
            // The wheel's defaults give Beijing and Dongcheng district, shown with a space between
            // them.
            assertEquals("北京市 东城区", add.text(R.id.tv_address_input))
            add.tap(R.id.v_save)
            waitUntil { add.isFinishing }
            assertEquals("添加成功", toast())
        }
        // The list is paused and resumed, and the test then waits for the new addresses to show.
        list.pause().resume()
        waitUntil { rows.shown(R.id.tv_name)?.size == 2 }
        // In the list the region is joined without a space, then a space and the detail.
        assertTrue(rows.texts(R.id.tv_address).all { it.startsWith("北京市东城区 ") })

        // edit one
        val first = rows.texts(R.id.tv_name)[0]
        // Rows are matched by name, since the order of the two addresses is not assumed. v_edit
        // opens the update screen.
        tap(rows.rows().first { it.findViewById<android.widget.TextView>(R.id.tv_name)?.text == first }.findViewById(R.id.v_edit))
        val update = started<UpdateAddressActivity>().get()
        assertEquals(first, update.text(R.id.et_name_input))
        update.type(R.id.et_name_input, "赵大夫")
        update.tap(R.id.v_save)
        waitUntil { update.isFinishing }
        assertEquals("修改成功", toast())

        // delete the other, after the question
        list.pause().resume()
        waitUntil { rows.shown(R.id.tv_name)?.contains("赵大夫") == true }
        val other = rows.texts(R.id.tv_name).first { it != "赵大夫" }
        tap(rows.rows().first { it.findViewById<android.widget.TextView>(R.id.tv_name)?.text == other }.findViewById(R.id.v_edit))
        val delete = started<UpdateAddressActivity>().get()
        // tv_action deletes the address, but only after the dialog's affirm.
        delete.tap(R.id.tv_action)
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { delete.isFinishing }
        assertEquals("删除成功", toast())
        list.pause().resume()
        waitUntil { rows.shown(R.id.tv_name) == listOf("赵大夫") }

        // an order picks an address: the list answers it and closes
        val pick = open<MineAddressListActivity>("/mine/MineAddressListActivity") { withInt("_type", 2) }
        val pickRows = pick.get().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { pickRows.shown(R.id.tv_name) == listOf("赵大夫") }
        // The first row with a name is picked, skipping the header.
        tap(pickRows.rows().first { it.findViewById<android.widget.TextView>(R.id.tv_name) != null })
        // The choice is read from the sticky EventPublic event; its data is the address as JSON.
        val event = EventBus.getDefault().getStickyEvent(EventPublic::class.java)
        assertEquals(Type.SELECT_SKU_ADDRESS, event.type)
        assertEquals("赵大夫", (event.data as JSONObject).getString("name"))
        assertTrue(pick.get().isFinishing)
    }
}

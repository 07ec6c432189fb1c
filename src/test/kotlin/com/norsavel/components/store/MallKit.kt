package com.norsavel.components.store

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.huantansheng.easyphotos.builder.AlbumActivity
import com.norsavel.app.AppTest
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

// What the mall, cart, order, apartment and post-link tests share; the hand and the screens
// come from the mine test kit.

/** A shipping address of the logged-in user through the stand-in; its id. */
fun addAddress(name: String, phone: String, default: Int = 1): Int {
    api("address/add", "consignee" to name, "mobile" to phone, "detail" to "文一西路1号", "province_id" to 110000,
        "city_id" to 110100, "district_id" to 110101, "is_default" to default)
    return api("address/list").getJSONArray("data").getJSONObject(0).getInt("id")
}

/** A goods order of one [sku] left unpaid (Alipay stand-in), as the checkout sends it; its id. */
fun unpaidOrder(sku: Int, address: Int): Int {
    api("cart/add", "goods_sku_id" to sku, "number" to 1)
    return api("order/submit", "address_id" to address, "goods_sku_ids[]" to sku, "pay_method" to 2).getInt("order_id")
}

/** The sheet's rows, its [sku]th picked, one more of it, confirmed; the rows have room and the buttons lie inside the window. */
fun pickSku(sku: Int) {
    val sheet = topDialog()
    val list = sheet.findViewById<RecyclerView>(R.id.rv_list)
    assertTrue(list.height > 0 && sheet.findViewById<View>(R.id.tv_ok).getGlobalVisibleRect(Rect()))
    tap(list.rows()[sku])
    tapShown(sheet.findViewById<View>(R.id.tv_add))
    tap(sheet.findViewById<View>(R.id.tv_ok))
}

/** The store's share sheet, opened by [open], offers WeChat first: not installed here. */
fun AppTest.sharesToWechat(open: () -> Unit) {
    open()
    // the sheet (a dialog fragment) shows once committed
    waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.rv_list) != null } }
    val targets = topDialog().findViewById<RecyclerView>(R.id.rv_list)
    waitUntil { targets.rows().isNotEmpty() }
    tap(targets.rows()[0])
    waitUntil { toast() == "您未安装微信" }
}

fun Activity.bottom(id: Int): View = findViewById<ViewGroup>(R.id.v_bottom_layout).findViewById(id)

/** A banner's (NormalBanner) pages, laid out. */
fun View.bannerPages(): List<View> = ((this as ViewGroup).getChildAt(0) as ViewPager2).getChildAt(0).let { (it as RecyclerView).rows() }


/** The album stand-in the screen started hands back one small picture. */
fun pickPicture() {
    val album = started<AlbumActivity>().get()
    val picker = shadowOf(album).nextStartedActivityForResult
    val picture = File(RuntimeEnvironment.getApplication().cacheDir, "review.png")
    picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
}

/*
 * Books and cancels clinic appointments through four screens: the paged and searchable clinic
 * list, the details screen with its calendar and time dialog, the booking form with its card
 * picker, and the record screen of current and past bookings. Data is made through the API first:
 * cards, and in the second test two bookings on the clinic's first two allowed days. Each step's
 * result is checked on screen and then read back through the API.
 */
package com.norsavel.modules.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.storage.bean.Clinic
import com.norsavel.modules.mine.view.clinic.ClinicDetailsActivity
import com.norsavel.modules.mine.view.clinic.ClinicListActivity
import com.norsavel.modules.mine.view.clinic.SubscribeInfoActivity
import com.norsavel.modules.mine.view.clinic.SubscribeRecordActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

/** Booking a clinic appointment, and seeing and cancelling my appointments. */
class MineClinicTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    /** The calendar's cell of [day]. */
    private fun View.day(day: String): View? = when {
        this is TextView && text == day -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).day(day) }
        else -> null
    }

    @Test
    fun searchAClinicPickADayAndTimeAndACardAndBook() {
        logIn("13900000490")
        card("陈静", "13900000490", "330102199203041234")
        card("陈敏", "13900000491", "330102199405061234")
        val (_, mine) = mineTab()
        mine.tapMenu("门诊预约")
        val list = started<ClinicListActivity>().get()
        val clinics = list.findViewById<RecyclerView>(R.id.rv_list)
        // take(2) checks only the first two clinics in the backend's order, since the list pages
        // in more later.
        waitUntil { clinics.shown(R.id.tv_name)?.take(2) == listOf("诺萨维尔杭州门诊部", "诺萨维尔上海门诊部") }
        // a page of 20 clinics, the 21st once scrolled to its end; the paging ends before the search
        val clinicList = clinics.adapter as BaseQuickAdapter<*, *>
        // 21 items whose last is the 21st clinic prove the second page was appended after the
        // first 20.
        waitUntil { clinics.pagedToEnd() }
        assertEquals("诺萨维尔沈阳门诊部", (clinicList.data.last() as Clinic).name)
        assertEquals(21, clinicList.data.size)
        list.search("上海")
        waitUntil { clinics.shown(R.id.tv_name) == listOf("诺萨维尔上海门诊部") }
        tap(clinics.rows()[1])
        val details = started<ClinicDetailsActivity>().get()
        waitUntil { details.text(R.id.tv_name) == "诺萨维尔上海门诊部介绍" }
        // Booking with no date chosen is refused with this message.
        details.refuses(R.id.tv_subscribe, "您还未选择预约日期！")

        // tomorrow on the calendar, then the first free time
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // When tomorrow is the 1st, it lies on the next month's page. For example, the 31st plus
        // one day gives 1, so the calendar moves forward before the cell is searched.
        if (day.get(Calendar.DAY_OF_MONTH) == 1) details.tap(R.id.iv_forward)
        tap(details.findViewById<View>(R.id.calendarView).day("${day.get(Calendar.DAY_OF_MONTH)}")!!)
        // Waits for the time dialog to show; its OK takes the first free time, 08:30-09:30.
        waitUntil { settled().not() }
        tap(topDialog().findViewById(R.id.tv_ok))
        details.tap(R.id.tv_subscribe)
        val info = started<SubscribeInfoActivity>().get()
        assertEquals("诺萨维尔上海门诊部", info.text(R.id.tv_hospital))
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(day.time) + " 08:30-09:30", info.text(R.id.tv_time))

        // the default card, then the other one
        waitUntil { info.text(R.id.tv_name) == "陈静" }
        info.tap(R.id.tv_replace_card)
        waitUntil { settled().not() }
        val cards = topDialog().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { cards.texts(R.id.tv_name) == listOf("陈敏", "陈静") }
        tap(cards.rows()[0])
        assertEquals("陈敏", info.text(R.id.tv_name))
        // The form's OK asks for confirmation, and the booking is sent only after the dialog's
        // affirm.
        info.tap(R.id.tv_ok)
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { info.isFinishing }
        assertEquals("预约成功！", toast())
        // The first current booking carries the card and time section chosen on screen.
        val booked = api("clinic-appointment/currents").getJSONArray("list").getJSONObject(0)
        assertEquals("陈敏", booked.getJSONObject("card").getString("real_name"))
        assertEquals("08:30-09:30", booked.getString("time_section"))
    }

    @Test
    fun currentAndPastAppointmentsAndACancel() {
        logIn("13900000500")
        val card = card("吴悦", "13900000500", "330102199507081234")
        // Both bookings use the clinic's first two allowed dates, read as ints, in the same
        // afternoon slot.
        val days = api("clinic/detail", "id" to 1).getJSONArray("allow_appointment_dates")
        for (k in 0..1) {
            api("clinic-appointment/add", "card_id" to card, "clinic_id" to 1, "appointment_date" to days.getInt(k),
                "time_section" to "14:00-15:00")
        }
        val list = open<ClinicListActivity>("/mine/ClinicListActivity").get()
        list.tap(R.id.tv_action)
        val record = started<SubscribeRecordActivity>().get()
        // Current bookings are in the header's own list. The page's list below holds the past ones
        // after its header row.
        val current = record.headBinding.rvList
        waitUntil { current.texts(R.id.tv_real_name) == listOf("吴悦", "吴悦") }
        val history = record.findViewById<RecyclerView>(R.id.rv_list)
        // Gives the status label's visibility for each history row after the header; rows without
        // the label are dropped.
        fun past() = history.rows().drop(1).mapNotNull { it.findViewById<View>(R.id.tv_clinic_status)?.visibility }

        tap(current.rows()[0].findViewById(R.id.tv_cancel))
        tap(topDialog().findViewById(R.id.tv_affirm))
        // Cancelling moves one booking from current to past, where its status label shows.
        waitUntil { current.texts(R.id.tv_real_name).size == 1 && past() == listOf(View.VISIBLE) }
        // The history now reports the cancelled booking first, with status 2.
        assertEquals(2, api("clinic-appointment/history-list").getJSONArray("data").getJSONObject(0).getInt("status"))
    }
}

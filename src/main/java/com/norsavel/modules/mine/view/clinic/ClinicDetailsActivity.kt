package com.norsavel.modules.mine.view.clinic

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityClinicDetailsBinding
import com.norsavel.modules.mine.view.dialog.SubscribeWheelDialog
import com.norsavel.modules.mine.viewmodel.ClinicDetailsVM

import java.text.SimpleDateFormat

/**
 * Screen for one clinic's details and booking. The view model loads the details, and the allowed
 * booking days are marked on the calendar. Tapping a marked day fetches that day's time slots and
 * opens a wheel dialog to pick one. The subscribe button checks id, date and slot before routing
 * to the booking info screen.
 */
class ClinicDetailsActivity : BaseBoostActivity<ActivityClinicDetailsBinding, ClinicDetailsVM>(), CalendarView.OnCalendarSelectListener {
    override fun getLayoutResId(): Int = R.layout.activity_clinic_details

    override fun initViewModel() {
        super.initViewModel()
        // If the extra is missing, id stays 0, and the subscribe button then shows the "failed to
        // load" toast instead of navigating.
        viewModel?.id = intent.getIntExtra("_id", 0)
        viewModel?.clinicDetails()
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle("门诊详情")
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            applyDebouncingClickListener(ivBackOff, ivForward, tvSubscribe)
            calendarView.setOnCalendarSelectListener(this@ClinicDetailsActivity)
            mYear = calendarView.curYear
            mMonth = calendarView.curMonth
            // Pads the month to two digits for the header, so a curMonth of 7 is shown as "07".
            var month: String = "" + mMonth
            if (month.length < 2) {
                month = "0$month"
            }
            tvDate.setText("$mYear-$month")
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.clinicDetailsLiveData?.observe(this) {
            viewBinding?.tvName?.setText(it?.extInfo?.name + "介绍")
            viewBinding?.tvContent?.setText(it?.extInfo?.content)
            viewBinding?.apply {
                //标记可预约日期
                this.calendarView?.setSchemeDate(calendarMap(it?.extInfo?.allow_appointment_dates))
            }
        }
        viewModel?.clinicAllowTimesLiveData?.observe(this) {
            // Nothing is shown when result is false. The dialog callback stores the picked string
            // in timeSection, which the subscribe button later checks.
            if (it.result) {
                if (it.extInfo?.isNotEmpty() == true) {
                    SubscribeWheelDialog(it.extInfo!!, 0, { _, s -> viewModel?.timeSection = s!! })
                        .show(this)
                } else {
                    ToastUtils.showLong("当前没有可预约的时间")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must equal 100. If the extra is absent, cardId becomes 0.
        if (requestCode == 100 && resultCode == 100) data?.let {
            viewModel?.cardId = it.getIntExtra("act_card_id", 0)
        }
    }

    /**
     * 生成标记对象
     */
    private fun calendarMap(mo: MutableList<Int>?): MutableMap<String, Calendar> {
        // Entries are keyed by Calendar.toString(), so two timestamps that fall on the same day
        // collapse into one marked entry.
        val map: MutableMap<String, Calendar> = HashMap()
        mo?.forEach {
            val calendar: Calendar = getSchemeCalendar(it)
            map[calendar.toString()] = calendar
        }
        return map
    }

    /**
     * 获取标记日期
     *
     * @param time 时间戳
     * @return Calendar
     */
    private fun getSchemeCalendar(time: Int): Calendar {
        // The input is in seconds. Multiplying by 1000L makes the product a Long, because an Int
        // product would overflow for present-day timestamps. For example, 86400 becomes 86400000
        // ms. Year, month and day are read in the device's default time zone.
        val c: java.util.Calendar = java.util.Calendar.getInstance()
        c.setTimeInMillis(time * 1000L)
        return getSchemeCalendar(
            c.get(java.util.Calendar.YEAR),
            c.get(java.util.Calendar.MONTH),
            c.get(java.util.Calendar.DAY_OF_MONTH),
            ColorUtils.getColor(R.color.color_red_F94D36))
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        // java.util.Calendar months start at 0, while this Calendar expects 1-based months, so
        // MONTH 0 is stored as 1.
        calendar.month = month + 1
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {}

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when (view) {
                ivBackOff -> calendarView.scrollToPre()
                ivForward -> calendarView.scrollToNext()
                tvSubscribe -> {
                    viewModel?.apply {
                        // The checks run in order, and only the first failing one shows a toast.
                        // The date and slot come from showSubscribeDialog and the time dialog.
                        if (id == 0) {
                            ToastUtils.showLong("门诊信息获取失败！")
                        } else if (appointmentDate == 0) {
                            ToastUtils.showLong("您还未选择预约日期！")
                        } else if (timeSection.isNullOrEmpty()) {
                            ToastUtils.showLong("您还未选择预约时间段！")
                        } else {
                            ARouter.getInstance().build("/mine/SubscribeInfoActivity")
                                .withInt("_id", viewModel?.id ?: 0)
                                .withInt("act_date", appointmentDate)
                                .withString("act_time", timeSection)
                                .withString("act_hospital", viewModel?.clinicDetailsLiveData?.value?.extInfo?.name!!).navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择日期
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar!!
        // Builds a yyyyMMdd string with zero padding. For example, month 5 and day 9 become "05"
        // and "09", appended after the year.
        var month: String = "" + calendar.month
        if (month.length < 2) {
            month = "0$month"
        }
        var day = "" + calendar.day
        if (day.length < 2) {
            day = "0$day"
        }
        // The string is parsed as local midnight in milliseconds. Dividing by 1000 gives seconds,
        // the same unit as allow_appointment_dates.
        val time: Long = TimeUtils.string2Millis(calendar.year.toString() + month + day, SimpleDateFormat("yyyyMMdd"))
        // Only the isClick branch starts a booking. The other branch just refreshes the year-month
        // header.
        if (isClick) {
            showSubscribeDialog((time / 1000).toInt())
        } else {
            viewBinding?.tvDate?.setText("${calendar.year}-$month")
        }
    }

    /**
     * 是否允许门诊预约
     */
    private fun showSubscribeDialog(time: Int) {
        val date: MutableList<Int>? = viewModel?.clinicDetailsLiveData?.value?.extInfo?.allow_appointment_dates
        // Only an exact match of the selected day's seconds value counts, so a day whose stored
        // timestamp is not that exact value is ignored.
        date?.filter { it == time }?.let {
            if (it.isNotEmpty()) {
                it[0].let {
                    // Choosing a different day clears the previously picked slot. Choosing the
                    // same day again keeps it. clinicAllowTimes then loads slots, and its result
                    // reaches the clinicAllowTimesLiveData observer.
                    if (viewModel?.appointmentDate != it) viewModel?.timeSection = ""
                    viewModel?.appointmentDate = it
                    viewModel?.clinicAllowTimes(it)
                }
            }
        }
    }

    /**
     * Set once in initView from the calendar's current year and month.
     */
    private var mYear = 0
    private var mMonth = 0
}

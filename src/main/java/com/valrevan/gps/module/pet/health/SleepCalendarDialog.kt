/*
 * Shows a bottom-sheet month calendar for picking a day. The range runs from the current device's
 * activation date up to today, and days with sleep data are marked. onViewCreated sets up the
 * calendar first, then asks AppViewModel for sleep dates over the last 730 days and turns the
 * observed result into the calendar's marker map. Each selection updates currentCalendar, the
 * month label and the arrow icons. Closing by the back icon or by cancelling hands the last
 * selection to the listener once.
 */
package com.valrevan.gps.module.pet.health

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSleepCalendarBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SleepCalendarDialog : BaseDialogFragment<DialogSleepCalendarBinding>(),
    CalendarView.OnCalendarSelectListener {

    private val viewModel: AppViewModel by viewModels()

    /**
     * initCalendar fills in only the year and the month, so isBeforeToday compares at month level
     * and ignores the day.
     */
    private val today = com.haibin.calendarview.Calendar()
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    private var listener: OnValueListener<com.haibin.calendarview.Calendar>? = null
    /**
     * This guard lets the back icon followed by a cancel deliver the result at most once. If no
     * day was ever selected, currentCalendar is still null and the listener receives null.
     */
    private var notified = false
    private var currentCalendar: com.haibin.calendarview.Calendar? = null
    /**
     * initCalendar sets this to the activation date, or leaves it at now when there is none.
     * isAfterToday reads it as this.calendar because parameters of the same name shadow it.
     */
    private var calendar = Calendar.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCalendar()
        loadSleepData()
    }

    private fun loadSleepData() {
        val startDate = DateUtils.getDateStringDaysBefore(730)
        val endDate = DateUtils.getCurrentDateString()

        viewModel.querySleepDates(startDate = startDate, endDate = endDate)
        viewModel.sleepDatesLive.observe(this) { result ->
            hideProgress2()
            result.onSuccess{dateList->
                if (dateList != null) {
                    // The keys are each marker's toString(). When two entries give the same key,
                    // associateBy keeps the later one.
                    val schemeDateMap = dateList.associateBy(
                        { it.schemeCalendar.toString() },
                        { it.schemeCalendar },
                    )
                    viewBinding.calendarView.setSchemeDate(schemeDateMap)
                }
            }
        }
    }

    private fun initCalendar() {
        viewBinding.weekBar.setCalendarEnable(false)
        viewBinding.ivLeft.setOnClickListener {
            viewBinding.calendarView.scrollToPre()
        }

        viewBinding.ivRight.setOnClickListener {
            viewBinding.calendarView.scrollToNext()

        }
        viewBinding.ivBack.setOnClickListener {
            notifyResult()
            dismissAllowingStateLoss()
        }
        viewBinding.calendarView.setOnCalendarSelectListener(this)
        // 获取设备的激活时间
        calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // A missing device or activeTime leaves calendar at now, so the range starts today. A
        // string that does not begin with a yyyy-MM-dd date makes parse throw ParseException.
        val date = AppStore.getCurrentDevice()?.activeTime?.let { sdf.parse(it) }
        date?.let { calendar.time = it }
        val year = calendar.get(Calendar.YEAR)
        // java.util.Calendar months start at 0, so 1 is added; for example, MONTH 0 becomes 1 for
        // January.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        viewBinding.calendarView.setRange(
            year,
            month,
            day,
            viewBinding.calendarView.curYear,
            viewBinding.calendarView.curMonth,
            viewBinding.calendarView.curDay
        )
        today.year = viewBinding.calendarView.curYear
        today.month = viewBinding.calendarView.curMonth
        // This scrolls to the day given to newInstance. A null selection leaves the view where
        // setRange left it.
        selectedCalendar?.let {
            viewBinding.calendarView.scrollToCalendar(
                it.year,
                it.month,
                it.day
            )
        }
    }

    private fun notifyResult() {
        if (notified) return
        notified = true
        listener?.onValue(currentCalendar)
    }

    override fun onViewReady() {
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        LogUtils.d(calendar)
        currentCalendar = calendar
        viewBinding.tvYear.text = "${calendar.year}/${calendar.month}"
        // The right arrow shows its active icon only while the selected month is before the
        // current month. For example, 2024/09 against today's 2024/10 gives 202409 < 202410, which
        // is true.
        if (isBeforeToday(calendar)) {
            viewBinding.ivRight.setImageResource(R.drawable.cal_right)
        } else {
            viewBinding.ivRight.setImageResource(R.drawable.cal_ring)
        }
        // The left arrow is active only for months after the activation month. With activation in
        // 2023-05, selecting a day in May 2023 gives 202305 > 202305, which is false, so
        // cal_l_ring is shown.
        if (isAfterToday(calendar)) {
            viewBinding.ivLeft.setImageResource(R.drawable.cal_left)
        } else {
            viewBinding.ivLeft.setImageResource(R.drawable.cal_l_ring)
        }
    }

    /**
     * 当天之前
     * @param calendar
     * @return
     */
    private fun isBeforeToday(calendar: com.haibin.calendarview.Calendar): Boolean {
        // Packs year and a zero-padded month into one number so the comparison is numeric, e.g. 2024
        // and 3 give 202403, which is below 202410.
        val mDate =
            "${calendar.year}${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}".toLong()
        val nDate =
            "${today.year}${if (today.month < 10) "0${today.month}" else "${today.month}"}".toLong()
        return mDate < nDate
    }

    /**
     * 设备激活月份之后
     * @param calendar
     * @return
     */
    private fun isAfterToday(calendar: com.haibin.calendarview.Calendar): Boolean {
        // This uses the same year-month number as isBeforeToday, but compares it with the
        // activation month rather than with today.
        val mDate = "${calendar.year}${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}"
        val activeMonth = this.calendar.get(Calendar.MONTH) + 1
        val nDate = "${this.calendar.get(Calendar.YEAR)}${if (activeMonth < 10) "0$activeMonth" else "$activeMonth"}"
        return mDate.toLong() > nDate.toLong()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as the system back key, goes through the same once-only path as ivBack.
        notifyResult()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            selectCalendar: com.haibin.calendarview.Calendar?,
            listener: OnValueListener<com.haibin.calendarview.Calendar>?
        ): SleepCalendarDialog =
            SleepCalendarDialog().apply {
                // The listener and the selection are set as fields on the new instance, not put
                // into arguments.
                this.listener = listener?.let { WeakReference(it).get() }
                selectedCalendar = selectCalendar
            }
    }
}

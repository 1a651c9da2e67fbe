/*
 * Shows a bottom-anchored dialog with a month calendar that starts at the current device's active
 * date (or today if there is none) and ends today. Days returned by the view model's active-time
 * query are marked on it. onViewCreated first runs setupCalendarView, which sets the range, the
 * calendar field and todayCalendar, and then loadActiveTimes, which observes the query and hands
 * the marked days to the calendar view. Each selection updates the header and the arrow icons. The
 * back button and cancel report the last selected day to the listener through
 * notifySelectionListener.
 */
package com.valrevan.gps.module.pet.health

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogMotionCalendarBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class MotionCalendarDialog : BaseDialogFragment<DialogMotionCalendarBinding>(),
    CalendarView.OnCalendarSelectListener {
    private var listener: OnValueListener<Calendar>? = null
    /**
     * Day passed in by newInstance; setupCalendarView scrolls the calendar to it.
     */
    private var selectedCalendar: Calendar? = null

    companion object {
        @JvmStatic
        fun newInstance(
            selectCalendar: Calendar?,
            listener: OnValueListener<Calendar>?
        ): MotionCalendarDialog {
            return MotionCalendarDialog().apply {
                this.listener = listener?.let { WeakReference(it).get() }
                selectedCalendar = selectCalendar
            }
        }
    }

    private val viewModel: AppViewModel by viewModels()
    /**
     * Last day received by onCalendarSelect; stays null until a selection arrives.
     */
    private var currentCalendar: Calendar? = null
    private var callbackSent: Boolean = false
    /**
     * Only year and month are filled in, by setupCalendarView; isPastMonth reads nothing else.
     */
    private val todayCalendar: Calendar = Calendar()
    /**
     * Reassigned in setupCalendarView to the active date, so isFutureMonth compares against that
     * month, not against today.
     */
    private var calendar: java.util.Calendar = java.util.Calendar.getInstance()

    // Year and month are compared as yyyyMM numbers
    private fun isPastMonth(calendar: Calendar): Boolean {
        // Padding the month keeps two digits, so year 1000 month 3 gives 100003, which is less
        // than 100010 for month 10.
        val date =
            "${calendar.year}${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}".toLong()
        val today =
            "${todayCalendar.year}${if (todayCalendar.month < 10) "0${todayCalendar.month}" else "${todayCalendar.month}"}".toLong()
        return date < today
    }

    /**
     * True when the month comes after the month in the calendar field, which holds the device's
     * active date, or the current date if there is none.
     */
    private fun isFutureMonth(calendar: Calendar): Boolean {
        val date =
            "${calendar.year}${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}".toLong()
        val month = this.calendar.get(java.util.Calendar.MONTH) + 1
        val today =
            "${this.calendar.get(java.util.Calendar.YEAR)}${if (month < 10) "0$month" else "$month"}".toLong()
        return date > today
    }

    private fun loadActiveTimes() {
        // 365 * 2 gives 730 days back, ending at today's date string.
        val from = DateUtils.getDateStringDaysBefore(365 * 2)
        val to = DateUtils.getCurrentDateString()
        viewModel.loadActiveTimeRange(from = from, to = to)
        val activeTimes = viewModel.activeTimes
        // Each emission hides the progress indicator. On success with non-null data, the marks are
        // replaced by a map keyed by each calendar's toString, so a repeated key keeps the last
        // item. A failure or null data leaves the marks as they were.
        activeTimes.observe(this) {
            hideProgress2()
            if (it.isSuccess) {
                val data = it.getOrNull()
                if (data != null) {
                    val cMap = HashMap<String, Calendar>()
                    data.forEach { item ->
                        val calendar = item.getSchemeCalendar()
                        cMap[calendar.toString()] = calendar
                    }
                    viewBinding.calendarView.setSchemeDate(cMap)
                }
            }
        }
    }

    private fun setupCalendarView() {
        viewBinding.weekBar.setCalendarEnable(false)

        viewBinding.ivLeft.setOnClickListener {
            viewBinding.calendarView.scrollToPre()
        }
        viewBinding.ivRight.setOnClickListener {
            viewBinding.calendarView.scrollToNext()
        }
        viewBinding.ivBack.setOnClickListener {
            // Reports the selection before dismissing, so the listener receives the last selected
            // day.
            notifySelectionListener()
            dismissAllowingStateLoss()
        }

        viewBinding.calendarView.setOnCalendarSelectListener(this)

        calendar = java.util.Calendar.getInstance()
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val device = AppStore.currentDevice
        val activeTimeStr = device?.activeTime
        // SimpleDateFormat.parse throws ParseException when activeTime is not in yyyy-MM-dd form.
        val activeDate = if (device == null || activeTimeStr == null) {
            null
        } else {
            fmt.parse(activeTimeStr)
        }
        activeDate?.let {
            calendar.time = it
        }
        val year = calendar.get(java.util.Calendar.YEAR)
        val m = calendar.get(java.util.Calendar.MONTH) + 1
        val d = calendar.get(java.util.Calendar.DATE)

        // The range runs from the active date to the calendar view's current day; without an
        // active date, both ends fall on the same day.
        viewBinding.calendarView.setRange(
            year,
            m,
            d,
            viewBinding.calendarView.curYear,
            viewBinding.calendarView.curMonth,
            viewBinding.calendarView.curDay
        )
        todayCalendar.year = viewBinding.calendarView.curYear
        todayCalendar.month = viewBinding.calendarView.curMonth
        selectedCalendar?.let {
            viewBinding.calendarView.scrollToCalendar(it.year, it.month, it.day)
        }
    }

    private fun notifySelectionListener() {
        // Sending the callback at most once per instance means the listener hears only once even
        // if both back and cancel fire. It receives null if no day was selected.
        if (callbackSent) return
        callbackSent = true
        listener?.onValue(currentCalendar)
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM

            //设置宽高
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Logs each selected day.
        com.apkfuns.logutils.LogUtils.d(calendar)
        currentCalendar = calendar
        viewBinding.tvYear.text = "${calendar.year}/${calendar.month}"
        // The right arrow looks active only while the shown month is before the current month.
        if (isPastMonth(calendar)) {
            viewBinding.ivRight.setImageResource(R.drawable.icon_next)
        } else {
            viewBinding.ivRight.setImageResource(R.drawable.icon_next_grey)
        }
        // The left arrow looks active only while the shown month is after the active-date month.
        if (isFutureMonth(calendar)) {
            viewBinding.ivLeft.setImageResource(R.drawable.icon_pre)
        } else {
            viewBinding.ivLeft.setImageResource(R.drawable.icon_pre_grey)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog also reports the selection, through the same once-only guard.
        notifySelectionListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupCalendarView runs first, so the range and the compared months are set before the
        // observer starts updating marks.
        setupCalendarView()
        loadActiveTimes()
    }

}

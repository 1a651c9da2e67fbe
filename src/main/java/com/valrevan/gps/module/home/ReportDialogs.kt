/*
 * Shows a bottom-sheet calendar that lets the user pick one day for a report query, limited to the
 * last dayRange days and, once loaded, to the days the view model reports. onCreate reads the
 * device, starting date, scene type and circle id from the arguments. onViewCreated then sets the
 * range, restores the starting date, wires the listeners, subscribes to the date list and requests
 * it. When the list arrives it is marked on the calendar and stored in the calendar view's tag,
 * which the intercept listener reads through isDateBlocked to refuse other days; confirm passes
 * selectedCalendar to onDateClickListener and closes the dialog.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogReportDateBinding
import com.valrevan.gps.util.AnalyticsEvents
import java.util.Date

class ReportDialogs : BaseDialogFragment<DialogReportDateBinding>(), CalendarView.OnCalendarSelectListener {

    var onDateClickListener: OnDateClickListener? = null
    /**
     * Holds the day the user last selected, or the starting date before any selection; confirm
     * sends this value.
     */
    var selectedCalendar: Calendar? = null
    var deviceId: String? = null
    var date: Date? = null
    private val viewModel by viewModels<AppViewModel>()
    var sceneType: Int = 1
    /**
     * Number of days back the calendar allows, counting today.
     */
    var dayRange: Int = 30
    var circleId: String = ""

    fun interface OnDateClickListener {
        fun onDateSelected(calendar: Calendar)
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun setDialogParams() {
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixes the dialog height as a share of the screen height, so the calendar area does
            // not change with its content.
            params.height = (ScreenUtils.getScreenHeight() * 0.5960591133004927).toInt() //设置高度为屏幕的0.6
            attributes = params
            setWindowAnimations(R.style.bottomDialog)
        }
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        selectedCalendar = calendar
        AnalyticsEvents.track("auto_report_query_calendar_click")
    }

    /**
     * Returns true to refuse a day given as yyyy-MM-dd. The current selection is always allowed.
     * Until the date list has been stored in the view's tag, every other day is refused; after
     * that, a day is allowed only if the list contains it.
     */
    fun isDateBlocked(selectTime: String): Boolean {
        val selectedDate = selectedCalendar?.let {
            TimeUtils.getString(
                it.timeInMillis,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0, 1
            )
        }
        if (selectTime == selectedDate) {
            return false // Allow the current selected date
        }

        // The tag is written by markSchemeDates.
        val allowedDates = viewBinding.viewCalendarTrip.tag as? MutableList<String> ?: return true
        return !allowedDates.contains(selectTime)
    }

    fun createSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            // The scheme color gives the marked days their highlight in the calendar view.
            schemeColor = -0xCCCCCD
        }
    }

    fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the ones written in newInstance; an absent sceneType would read as 0
        // here, but newInstance always writes a value.
        arguments?.let {
            deviceId = it.getString("parameter_key0")
            date = it.getSerializable("parameter_key1") as Date?
            sceneType = it.getInt("parameter_key2")
            circleId = (it.getString("parameter_key3") ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The range is set before the selection is restored, so the restored day falls inside the
        // allowed range.
        initCalendarRange()
        setupListeners()
        observeDates()
        loadReportData()
    }

    private fun initCalendarRange() {
        val currentYear = viewBinding.viewCalendarTrip.curYear
        val currentMonth = viewBinding.viewCalendarTrip.curMonth
        val currentDay = viewBinding.viewCalendarTrip.curDay

        val calendar = java.util.Calendar.getInstance().apply {
            timeInMillis = TimeUtils.getNowMills()
            // With dayRange 30 this moves back 29 days, so the range covers 30 days including
            // today.
            add(java.util.Calendar.DAY_OF_MONTH, 1 - dayRange)
        }

        val minYear = calendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar months start at 0 and the calendar view's start at 1, hence the +1.
        val minMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val minDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        viewBinding.viewCalendarTrip.setRange(minYear, minMonth, minDay, currentYear, currentMonth, currentDay)

        date?.let { mDate ->
            LogUtils.d("mDate: $mDate")
            // Reuses the same instance to split the starting date into year, month and day.
            calendar.time = mDate
            selectedCalendar = createCalendar(
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH)
            )
            // Posting delays the scroll until the calendar view has processed the new range.
            viewBinding.viewCalendarTrip.post {
                restoreSelection(viewBinding)
            }
        }
    }

    private fun restoreSelection(binding: DialogReportDateBinding) {
        selectedCalendar?.let {
            binding.viewCalendarTrip.scrollToCalendar(it.year, it.month, it.day, false, true)
            // After the scroll, the locally built Calendar is replaced with the view's own
            // selected instance.
            selectedCalendar = binding.viewCalendarTrip.selectedCalendar
        }
    }

    private fun markSchemeDates(dates: List<String>) {
        // An empty list leaves both the marks and the tag unchanged, so isDateBlocked keeps
        // refusing every day except the current selection.
        if (CollectionUtils.isEmpty(dates)) return

        val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val schemeMap = HashMap<String, Calendar>()

        dates.forEach {
            val year = TimeUtils.getValueByCalendarField(it, format, java.util.Calendar.YEAR)
            val month = TimeUtils.getValueByCalendarField(it, format, java.util.Calendar.MONTH) + 1
            val day = TimeUtils.getValueByCalendarField(it, format, java.util.Calendar.DAY_OF_MONTH)

            // Keyed by the Calendar's string form, so repeated dates collapse into one entry.
            val calendarKey = createSchemeCalendar(year, month, day).toString()
            schemeMap[calendarKey] = createSchemeCalendar(year, month, day)
        }

        viewBinding.viewCalendarTrip.setSchemeDate(schemeMap)
        viewBinding.viewCalendarTrip.tag = dates
    }

    private fun setupListeners() {
        viewBinding.viewCalendarTrip.setOnCalendarSelectListener(this)
        viewBinding.tvCancel.setOnClickListener { onCancelClick(it) }
        viewBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        // The view calls onCalendarIntercept for each day; returning true makes that day
        // unselectable.
        viewBinding.viewCalendarTrip.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                val selectTime = TimeUtils.getString(
                    calendar.timeInMillis,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0, 1
                )
                return isDateBlocked(selectTime)
            }
            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
            }
        })
    }

    private fun observeDates() {
        viewModel.stringListLiveData.observe(viewLifecycleOwner) {
            // Failed results are ignored and nothing is marked.
            it.getOrNull()?.let { dates ->
                markSchemeDates(dates)
            }
        }
    }

    private fun loadReportData() {
        viewModel.fetchSceneDevices(circleId, deviceId, sceneType)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        onDateClickListener?.let {
            // With a listener but no selection, the return leaves the method before dismissing, so
            // the dialog stays open; with no listener it always closes.
            it.onDateSelected(selectedCalendar ?: return)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            date: Date,
            circleId: String,
            deviceId: String?,
            sceneType: Int?,
            onClickListener: OnDateClickListener?
        ): ReportDialogs {
            return ReportDialogs().apply {
                onDateClickListener = onClickListener
                arguments = Bundle().apply {
                    putString("parameter_key0", deviceId)
                    putSerializable("parameter_key1", date)
                    // A null sceneType is stored as 1, matching the field default.
                    putInt("parameter_key2", sceneType ?: 1)
                    putString("parameter_key3", circleId)
                }
            }
        }
    }

}

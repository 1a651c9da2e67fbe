/*
 * Bottom-sheet calendar dialog for picking a trip-replay day for one device. create packs the
 * device id, initial date and sceneType into arguments, which onCreate reads back. onViewCreated
 * sets the selectable range, wires listeners and registers observers. Each onResume re-requests
 * scheme dates and benefit info through the view model; returned dates are marked on the calendar,
 * and a bought benefit replaces maxDays, which the intercept listener uses to block days too far
 * from now. Confirm hands the last selected day to the listener and dismisses.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTripDateBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.math.abs

class TripDateDialog : BaseDialogFragment<DialogTripDateBinding>(),
    CalendarView.OnCalendarSelectListener {
    /**
     * The listener is set directly on the instance while the other values go through arguments
     * under the keys onCreate reads.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            date: Date,
            deviceId: String?,
            sceneType: Int,
            onClickListener: OnDateConfirmedListener?
        ): TripDateDialog {
            return TripDateDialog().also {
                it.listener = onClickListener
                val args = Bundle()
                args.putString("parameter_key0", deviceId)
                args.putSerializable("parameter_key1", date)
                args.putInt("parameter_key2", sceneType)
                it.arguments = args
            }
        }
    }

    private val viewModel: AppViewModel by viewModels()

    private var deviceId: String? = null
    private var selectedDate: Date? = null
    private var sceneType = 1
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    /**
     * Day-span limit for selectable days; starts at 3 and is replaced by benefit.param only when
     * the benefit is bought.
     */
    private var maxDays = 3
    private var listener: OnDateConfirmedListener? = null

    interface OnDateConfirmedListener {
        fun onDateConfirmed(calendar: com.haibin.calendarview.Calendar)
    }

    /**
     * Returns true when the day must be blocked, which the intercept callbacks pass on; otherwise
     * runs stuffToDo and returns false. The span is whole days from now, and abs treats past and
     * future alike. Example with maxDays 3: a day 3 days away gives 3 ≥ 3 and is blocked, while
     * one 2 days away is allowed.
     */
    private fun checkDateRange(
        selectTime: String,
        showDialog: Boolean = true,
        stuffToDo: () -> Unit
    ): Boolean {
        return if (abs(TimeUtils.getTimeSpanByNow(selectTime, MS_PER_DAY)) >= maxDays) {
            if (showDialog) {
                AppHelper.showToast(StringUtils.getString(R.string.track_date_ex, maxDays))
            }
            return true
        } else {
            stuffToDo()
            return false
        }
    }

    /**
     * Month is expected 1-based, as both callers add 1 to java.util.Calendar's 0-based MONTH.
     */
    private fun createScheme(
        year: Int, month: Int, day: Int, color: Int, text: String
    ) = com.haibin.calendarview.Calendar().apply {
        // 年、月、日
        setYear(year)
        setMonth(month)
        setDay(day)
        if (text.isEmpty()) {
            setSchemeColor(color) // 无文字时用颜色标记
        } else {
            setScheme(text) // 有文字时用文字标记
        }
    }

    private fun pushTripQuery() {

        // Runs on every onResume, so data refresh each time the dialog returns to the foreground.
        // A null deviceId is sent as an empty string, and for sceneType 1 the function query uses
        // AccountManager.deviceId instead.
        viewModel.requestDeviceScene(deviceId ?: "", sceneType)
        viewModel.queryDeviceFunc(if (sceneType == 1) AccountManager.deviceId else deviceId ?: "",if (sceneType == 1) "73" else "14", sceneType)
    }

    override fun onResume() {
        super.onResume()
        pushTripQuery()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getString("parameter_key0")
            selectedDate = it.getSerializable("parameter_key1") as Date?
            sceneType = it.getInt("parameter_key2")
        }
    }

    /**
     * Anchors the window to the bottom at full width, with a fixed fraction of screen height,
     * roughly 60%.
     */
    override fun onViewReady() {
        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = (ScreenUtils.getScreenHeight() * 0.5960591133004927).toInt()
            }
            attributes = layoutParams
            setWindowAnimations(R.style.Dialog_Anim_Right_Left)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCalendarView()
        initListener()
        initViewModel()
    }


    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        selectedCalendar = calendar
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
    }

    /**
     * Selectable range runs from day 1 of the month five months back to today. Example: today in
     * month 7 starts the range at month 2 of the same year; today in month 3 starts it at month 10
     * of the previous year, since Calendar.add rolls the year.
     */
    private fun initCalendarView() {
        viewBinding.apply {
            val year = viewCalendarTrip.curYear
            val month = viewCalendarTrip.curMonth
            val day = viewCalendarTrip.curDay
            val millis = com.blankj.utilcode.util.TimeUtils.getNowMills()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis

            //可选范围：5个月前的1号至今天
            calendar.add(Calendar.MONTH, -5)
            val lastYear: Int = calendar.get(Calendar.YEAR)
            // +1 converts java.util.Calendar's 0-based MONTH into the 1-based month setRange
            // takes.
            val lastMonth: Int = calendar.get(Calendar.MONTH) + 1

            viewCalendarTrip.setRange(
                lastYear,
                lastMonth,
                1,
                year,
                month,
                day
            )

            val date = selectedDate
            if (date != null) {
                com.apkfuns.logutils.LogUtils.e("mDate: $date")
                // 跳转到传入的日期
                calendar.time = date
                viewCalendarTrip.scrollToCalendar(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)
                )
            }

        }
    }

    /**
     * Above 30 the month count comes from integer division, so 45 gives 1 and 90 gives 3; 30 or
     * less shows the day count itself.
     */
    private fun formatUsedDays(trackUsedDay: Int): String {
        val freeDaysTips: String
        if (trackUsedDay > 30) {
            freeDaysTips = StringUtils.getString(
                R.string.cm_query_tracks_days, trackUsedDay / 30
            )
        } else {
            freeDaysTips = StringUtils.getString(
                R.string.cm_query_tracks_day, trackUsedDay
            )
        }
        return freeDaysTips
    }

    private fun applySchemeDates(dates: List<String>) {
        val fmt = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val schemeDates = HashMap<String, com.haibin.calendarview.Calendar>()
        for (date in dates) {
            // Fields 1, 2 and 5 are java.util.Calendar YEAR, MONTH and DATE; MONTH is 0-based,
            // hence the +1.
            val y = TimeUtils.getValueByCalendarField(date, fmt, 1)
            val m = TimeUtils.getValueByCalendarField(date, fmt, 2) + 1
            val d = TimeUtils.getValueByCalendarField(date, fmt, 5)
            // Keyed by the toString of an equal Calendar, so repeated dates collapse into one
            // entry. Empty text gives each day a colour marker only.
            schemeDates[createScheme(y, m, d, -0xcccccd, "").toString()] =
                createScheme(y, m, d, -0xcccccd, "")
        }
        viewBinding.viewCalendarTrip.setSchemeDate(schemeDates)
    }

    private fun initListener() {
        viewBinding.apply {
            viewCalendarTrip.setOnCalendarSelectListener(this@TripDateDialog)
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Confirm does nothing until a day has been picked; selectedCalendar is set only in
            // onCalendarSelect.
            tvConfirm.setOnClickListener {
                val calendar = selectedCalendar
                if (calendar != null) {
                    listener?.onDateConfirmed(calendar)
                    dismissAllowingStateLoss()
                }
            }

            viewCalendarTrip.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
                    // showDialog is false here so merely evaluating days does not toast; the click
                    // variant below shows the toast for a blocked day. A zero time span formats
                    // the day's own time.
                    return checkDateRange(
                        selectTime = TimeUtils.getString(calendar.timeInMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, 1),
                        showDialog = false
                    ) {
                    }
                }

                override fun onCalendarInterceptClick(
                    calendar: com.haibin.calendarview.Calendar, isClick: Boolean
                ) {
                    checkDateRange(TimeUtils.getString(calendar.timeInMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, 1)) {}
                }
            })

        }
    }

    private fun initViewModel() {

        // Failed or empty results leave existing markers unchanged.
        viewModel.stringListLiveData.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { dates ->
                if (dates.isNotEmpty()) {
                    applySchemeDates(dates)
                }
            }
        }

        // maxDays changes only when isBuy is 1; otherwise the tip shows the current value, which
        // is 3 unless an earlier response replaced it.
        viewModel.benefitLive.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { benefit ->

                if (benefit.isBuy == 1) {
                    maxDays = benefit.param

                }
                viewBinding.tvTip.text = formatUsedDays(maxDays)
            }
        }
    }
}

/**
 * Milliseconds in one day, used as the span unit so the time-span result comes out in whole days.
 */
private const val MS_PER_DAY = 86_400_000

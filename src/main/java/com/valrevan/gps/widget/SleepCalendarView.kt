/*
 * A calendar with a fixed Monday-first row of week labels above it, limited to dates from the
 * current device's activeTime through the calendar's current day. Construction builds the label
 * grid and then configures the calendar, registering this view as its listener. Only tapped
 * selections are forwarded to calendarSelectListener, and they are sent with a null view. The host
 * can scroll to a date, hide the calendar and pass marked dates through setSchemeDate.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.databinding.ItemWeekBarBinding
import com.valrevan.gps.databinding.ViewSleepCalendarBinding
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.booleanToVisibility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 包含星期头部的日历
 */
class SleepCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CalendarView.OnCalendarSelectListener,
    CalendarView.OnWeekChangeListener {
    /**
     * Receives only selections made by a tap; see onCalendarSelect().
     */
    var calendarSelectListener: OnItemViewListener<com.haibin.calendarview.Calendar>? = null
    var binding =
        ViewSleepCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 初始化日历视图
        initWeekBar()
        initCalendar()
    }

    private fun initCalendar() {
        try {
            // Starts as now. If activeTime is missing or cannot be parsed it stays now, so the
            // range collapses to today alone.
            val calendarInstance = Calendar.getInstance()
            // Locale.US keeps date parsing independent of the device locale. A malformed
            // activeTime is treated as absent.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val userStartData = AppStore.getCurrentDevice()?.activeTime?.let { runCatching { dateFormat.parse(it) }.getOrNull() }
            //用户起始日期
            userStartData?.let {
                //设置用户开始监测时间
                calendarInstance.time = userStartData
            }
            val currentYear = calendarInstance.get(Calendar.YEAR)
            val currentDay = calendarInstance.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH counts from zero, and one is added to match curMonth, which sets the
            // range end, e.g. March is 2 here and becomes 3.
            val currentMonth = calendarInstance.get(Calendar.MONTH) + 1

            binding.motionCalendarView.setOnCalendarSelectListener(this)
            binding.motionCalendarView.setOnWeekChangeListener(this)
            binding.motionCalendarView.scrollToCurrent()
            binding.motionCalendarView.setRange(
                currentYear, currentMonth, currentDay,
                binding.motionCalendarView.curYear,
                binding.motionCalendarView.curMonth,
                binding.motionCalendarView.curDay
            )
        } catch (e: Exception) {
            // Any failure is only logged, and the calendar keeps whatever listeners and range were
            // set before the exception.
            com.apkfuns.logutils.LogUtils.e(e.message)
        }
    }

    private fun initWeekBar() {
        val weekList = listOf("M", "T", "W", "T", "F", "S", "S")
        // Labels are added in list order, so the grid fills left to right in a single row of
        // seven.
        binding.gridLayout.columnCount = 7
        weekList.forEachIndexed { index, item ->
            val params = GridLayout.LayoutParams().apply {
                // Each of the seven columns takes one seventh of ScreenUtils.getScreenWidth(), rounded down.
                width = ScreenUtils.getScreenWidth() / 7
                height = GridLayout.LayoutParams.WRAP_CONTENT
                setMargins(0, 0, 0, SizeUtils.dp2px(8f))
            }
            // Inflated without a parent; the GridLayout.LayoutParams passed to addView supply its
            // width and bottom margin.
            val binds = ItemWeekBarBinding.inflate(LayoutInflater.from(context))
            binds.tvDate.text = item
            binding.gridLayout.addView(binds.root, params)
        }
    }

    /**
     * Week changes are received but not acted on.
     */
    override fun onWeekChange(weekCalendars: List<com.haibin.calendarview.Calendar>?) {

    }

    /**
     * Selections the calendar makes itself arrive with isClick false and are dropped here.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        if (isClick) {
            calendarSelectListener?.onItemView(calendar, null)
        }
    }

    /**
     * Taps outside the range set in initCalendar end here and reach no listener.
     */
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    fun scrollToDate(calendar: com.haibin.calendarview.Calendar) {
        binding.motionCalendarView.scrollToCalendar(calendar.year, calendar.month, calendar.day)
    }

    fun setCalendarEnable(enable: Boolean) {
        // Only the calendar's visibility changes; the week label grid stays as it is.
        binding.motionCalendarView.visibility = booleanToVisibility(enable)
    }

    fun setCalendarSelect(onViewCallBack: OnItemViewListener<com.haibin.calendarview.Calendar>) {
        // Has the same effect as assigning calendarSelectListener directly.
        this.calendarSelectListener = onViewCallBack
    }

    fun setSchemeDate(map: Map<String, com.haibin.calendarview.Calendar>) {
        // The map is handed to the calendar unchanged.
        binding.motionCalendarView.setSchemeDate(map)
    }
}

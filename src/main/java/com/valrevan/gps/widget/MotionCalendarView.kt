/*
 * Shows a month calendar with a Monday-first week header, limited to the days from the current
 * device's activeTime up to the library's current date. The init block inflates the binding, then
 * builds the header and then configures the calendar, so both helpers depend on the binding being
 * set first. Day taps from the library arrive in onCalendarSelect and go to the listener given
 * through setCalendarSelect. The other public methods pass scrolling, visibility and scheme marks
 * straight to the library view.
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
import com.valrevan.gps.databinding.ViewMotionCalendarBinding
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.booleanToVisibility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MotionCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CalendarView.OnCalendarSelectListener, CalendarView.OnWeekChangeListener {
    private lateinit var calendarBinding: ViewMotionCalendarBinding

    init {
        calendarBinding = ViewMotionCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        initWeekBar()
        initCalendar()
    }

    /**
     * Declared after the init block, so its null initializer runs after init; anything assigned to
     * it during construction would be reset to null.
     */
    private var calendarSelectListener: OnItemViewListener<com.haibin.calendarview.Calendar>? = null

    fun initCalendar() {
        // Any exception in this block is only logged and the view keeps its inflated state.
        try {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // activeTime must be "yyyy-MM-dd". With no device, no activeTime or a malformed one,
            // the calendar keeps today's date.
            val date = AppStore.getCurrentDevice()?.activeTime?.let {
                runCatching { sdf.parse(it) }.getOrNull()
            }
            date?.let {
                calendar.time = it
            }
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so one is added: a parsed January gives index 0 and
            // month 1.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendarBinding.motionCalendarView.setOnCalendarSelectListener(this)
            calendarBinding.motionCalendarView.setOnWeekChangeListener(this)
            calendarBinding.motionCalendarView.scrollToCurrent()
            // The range starts at the parsed day, or at today when nothing was parsed, and ends at
            // the library's current date.
            calendarBinding.motionCalendarView.setRange(
                year,
                month,
                day,
                calendarBinding.motionCalendarView.curYear,
                calendarBinding.motionCalendarView.curMonth,
                calendarBinding.motionCalendarView.curDay
            )
        } catch (e: Exception) {
            com.apkfuns.logutils.LogUtils.e(e.message)
        }
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        // Selections with isClick false, such as programmatic ones, are not forwarded; the
        // listener always gets a null view.
        if (isClick) {
            calendarSelectListener?.onItemView(calendar, null)
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    override fun onWeekChange(weekCalendars: MutableList<com.haibin.calendarview.Calendar>?) {
    }

    fun initWeekBar() {
        // Labels start on Monday, and the two T and two S labels repeat, so only their position in
        // the list tells them apart.
        val list = listOf("M", "T", "W", "T", "F", "S", "S")
        calendarBinding.apply {
            gridLayout.columnCount = 7
            list.forEach { item ->
                val layoutParams = GridLayout.LayoutParams()
                // Integer division gives each of the seven cells an equal share of the screen
                // width, e.g. a 1080 px screen gives 154 px cells and leaves 2 px unused.
                layoutParams.width = ScreenUtils.getScreenWidth() / 7
                layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(8f))
                gridLayout.addView(
                    ItemWeekBarBinding.inflate(LayoutInflater.from(context)).apply {
                        tvDate.text = item
                    }.root, layoutParams
                )
            }
        }
    }

    /**
     * 滚动到某个日期
     */
    fun scrollToDate(calendar: com.haibin.calendarview.Calendar) {
        calendarBinding.motionCalendarView.scrollToCalendar(
            calendar.year,
            calendar.month,
            calendar.day
        )
    }

    /**
     * 设置日历是否可用
     */
    fun setCalendarEnable(isEnable: Boolean) {
        // Only visibility changes; the listeners and the range set in initCalendar stay as they
        // were.
        calendarBinding.motionCalendarView.visibility = isEnable.booleanToVisibility()
    }

    fun setCalendarSelect(onViewCallBack: OnItemViewListener<com.haibin.calendarview.Calendar>) {
        calendarSelectListener = onViewCallBack
    }

    fun setSchemeDate(date: MutableMap<String, out com.haibin.calendarview.Calendar>) {
        calendarBinding.motionCalendarView.setSchemeDate(date)
    }
}

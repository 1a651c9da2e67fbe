package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogMutilCalendarBinding
import java.util.Locale

/**
 * Picks a range of days for the recording list: the first tap is one end, the second the other.
 * The listener gets both as yyyy-MM-dd, the earlier first, and the dialog closes.
 */
class CalendarDialog2 : BaseDialogFragment<DialogMutilCalendarBinding>(),
    CalendarView.OnCalendarSelectListener {

    private var listener: DateRangeListener? = null
    private var firstDay: Calendar? = null

    fun interface DateRangeListener {
        fun onDateRangeSelected(startTime: String, endTime: String)
    }

    fun setDateRangeListener(listener: DateRangeListener?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val today = java.util.Calendar.getInstance()
        // Recordings can only lie in the past: the days run up to today.
        viewBinding.calendarTravel.setRange(
            2013, 1, 1,
            today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
            today.get(java.util.Calendar.DAY_OF_MONTH)
        )
        viewBinding.calendarTravel.scrollToCurrent()
        viewBinding.calendarTravel.setOnCalendarSelectListener(this)
        viewBinding.tvTitle.text = StringUtils.getString(R.string.choose_start_time)
        viewBinding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {}

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (!isClick) return
        val first = firstDay
        if (first == null) {
            firstDay = calendar
            viewBinding.tvTitle.text = StringUtils.getString(R.string.choose_end_time)
            return
        }
        val (start, end) = if (calendar < first) calendar to first else first to calendar
        listener?.onDateRangeSelected(format(start), format(end))
        dismissAllowingStateLoss()
    }

    private fun format(day: Calendar) =
        String.format(Locale.US, "%04d-%02d-%02d", day.year, day.month, day.day)
}

/*
 * Three pieces of state drive the screen: startTime, endTime and the editingStart flag. start()
 * packs the current range and the day limit into the Bundle, and onCreate reads them back. Each
 * calendar tap goes to pickDay, which writes whichever string editingStart points at, and
 * showTimes redraws both fields after every change. Only confirm parses the two strings, so a
 * reversed or over-long range can stay on screen until the user confirms.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityDateBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import java.util.Locale

/**
 * Picks a custom replay range on a calendar: a tapped day becomes the start (from 00:00:00) or the
 * end (to 23:59:59), whichever field is being edited, within the last trackUsedDay days. Confirm
 * posts the range ("yyyy-MM-dd HH:mm:ss", local) as "date_event" and closes.
 */
class DateActivity : BaseActivity<ActivityDateBinding>() {
    private var startTime = ""
    private var endTime = ""
    /**
     * The limit counts today, so 3 means today and the two days before it.
     */
    private var trackUsedDay = 3
    /**
     * Picks which of the two strings the next tapped day is written into; edit() keeps the field
     * highlight in step with it.
     */
    private var editingStart = true

    companion object {
        /**
         * The three keys must match the reads in onCreate. ActivityUtils starts the screen without
         * a caller context.
         */
        fun start(startTime: String, endTime: String, trackUsedDay: Int) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", startTime)
            bundle.putString("parameter_key1", endTime)
            bundle.putInt("parameter_key2", trackUsedDay)
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, DateActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = intent.getStringExtra("parameter_key0") ?: ""
        endTime = intent.getStringExtra("parameter_key1") ?: ""
        // Keeps the window at least one day (today); a zero or negative limit would put the first
        // selectable day after today.
        trackUsedDay = intent.getIntExtra("parameter_key2", 3).coerceAtLeast(1)
        with(viewBinding) {
            viewNavigation.setSubTitle(getString(R.string.confirm))
            // Only the subtitle, the confirm text, reacts here; other views in the navigation bar
            // are ignored.
            viewNavigation.setonViewCallBack(OnItemViewListener<Any?> { _, view ->
                if (view.id == R.id.tv_subTitle) confirm()
            })
            // The label and the value of each field open the same field.
            val pickStart = View.OnClickListener { edit(true) }
            val pickEnd = View.OnClickListener { edit(false) }
            tvStart.setOnClickListener(pickStart)
            tvStartTime.setOnClickListener(pickStart)
            tvEnd.setOnClickListener(pickEnd)
            tvEndTime.setOnClickListener(pickEnd)
            val today = java.util.Calendar.getInstance()
            val first = java.util.Calendar.getInstance()
            // With trackUsedDay 3, first moves back two days, so the range spans those two days
            // and today.
            first.add(java.util.Calendar.DAY_OF_YEAR, -(trackUsedDay - 1))
            // java.util.Calendar months are 0-based while the calendar view takes 1-based months,
            // hence the +1 on both ends.
            calendarTravel.setRange(
                first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH),
                today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)
            )
            calendarTravel.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar) {
                    AppHelper.showToast(StringUtils.getString(R.string.str_query_day_limit, trackUsedDay))
                }

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    // Only taps reach pickDay, since calls with isClick false are ignored.
                    // Locale.US keeps the zero-padded "yyyy-MM-dd" in ASCII digits.
                    if (isClick) pickDay(String.format(Locale.US, "%04d-%02d-%02d", calendar.year, calendar.month, calendar.day))
                }
            })
        }
        // The start field is edited first, and the range passed in is shown before any tap.
        edit(true)
        showTimes()
    }

    private fun edit(start: Boolean) {
        editingStart = start
        viewBinding.tvStartTime.isSelected = start
        viewBinding.tvEndTime.isSelected = !start
    }

    /**
     * After the start is picked the end is edited next.
     */
    fun pickDay(day: String) {
        if (editingStart) {
            // A start at 00:00:00 and an end at 23:59:59 make one day picked for both cover that
            // whole day.
            startTime = "$day 00:00:00"
            edit(false)
        } else {
            // Editing the end does not switch back, so later taps keep replacing the end until the
            // user taps the start field.
            endTime = "$day 23:59:59"
        }
        showTimes()
    }

    private fun showTimes() {
        // take(16) drops the seconds and shows "yyyy-MM-dd HH:mm".
        viewBinding.tvStartTime.text = startTime.take(16)
        viewBinding.tvEndTime.text = endTime.take(16)
    }

    /**
     * An end before the start is refused, as is a range longer than trackUsedDay days.
     */
    fun confirm() {
        val start = DateUtils.parseDateTime(startTime)
        val end = DateUtils.parseDateTime(endTime)
        // An end equal to the start passes; only a strictly earlier end is refused.
        if (start == null || end == null || end.before(start)) {
            AppHelper.showToast(getString(R.string.value_error))
            return
        }
        // With a limit of 3 the cap is 259,200,000 ms. Midnight of the first day to 23:59:59 of
        // the third day is three days minus one second and passes; ending a day later fails.
        if (end.time - start.time > trackUsedDay * 86_400_000L) {
            AppHelper.showToast(StringUtils.getString(R.string.str_query_day_limit, trackUsedDay))
            return
        }
        // The payload is a two-element list, start then end, in the local strings shown here.
        XEventBus.post("date_event", listOf(startTime, endTime))
        finish()
    }
}

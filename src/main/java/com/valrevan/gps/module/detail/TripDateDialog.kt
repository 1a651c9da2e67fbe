/*
 * Shows a bottom-anchored date picker whose calendar covers five months back up to the calendar
 * view's current day, and hands the chosen date to a listener. newInstance stores the listener on
 * the instance and the start date in the arguments. onCreate reads the date back, and initCalendar
 * sets the range and scrolls to that date. Calendar select events only record the latest day, and
 * confirm passes it on and dismisses.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTripDateBinding
import java.util.Calendar
import java.util.Date

class TripDateDialog : BaseDialogFragment<DialogTripDateBinding>(), CalendarView.OnCalendarSelectListener {

    interface DateSelectListener {
        fun onDateSelected(calendar: com.haibin.calendarview.Calendar)
    }

    /**
     * Null until the calendar view reports a selection, and until then confirm does nothing.
     */
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    private var dateListener: DateSelectListener? = null
    private var initialDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast means a missing "date" key leaves initialDate null and no scroll
            // happens.
            initialDate = it.getSerializable("date") as Date?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCalendar()
        bindListeners()
    }

    private fun bindListeners() {
        viewBinding.viewCalendarTrip.setOnCalendarSelectListener(this)
        viewBinding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        viewBinding.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        selectedCalendar?.let {
            dateListener?.onDateSelected(it)
            dismissAllowingStateLoss()
        }
    }

    private fun initCalendar() {
        val currentYear = viewBinding.viewCalendarTrip.curYear
        val currentMonth = viewBinding.viewCalendarTrip.curMonth
        val currentDay = viewBinding.viewCalendarTrip.curDay
        val date = com.blankj.utilcode.util.TimeUtils.getNowMills()
        val localCalendar = Calendar.getInstance()
        localCalendar.timeInMillis = date
        // 五个月前
        localCalendar.add(Calendar.MONTH, -5)
        val year = localCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based and setRange takes months in the same form as curMonth, so
        // one is added.
        val month = localCalendar.get(Calendar.MONTH) + 1
        val day = localCalendar.get(Calendar.DAY_OF_MONTH)
        viewBinding.viewCalendarTrip.setRange(year, month, day, currentYear, currentMonth, currentDay)
        initialDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            viewBinding.viewCalendarTrip.scrollToCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
        viewBinding.tvTip.visibility = View.GONE
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is a fixed fraction of the screen height, just under 60 percent, and the
            // width spans the screen.
            params.height = (ScreenUtils.getScreenHeight() * 0.5960591133004927).toInt()
            attributes = params
            setWindowAnimations(R.style.BottomToTopAnimation)
        }
    }

    /**
     * isClick is ignored, so any select event the calendar view reports replaces the stored day.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        selectedCalendar = calendar
    }

    /**
     * Taps outside the range are ignored and the previous selection is kept.
     */
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {

    }

    companion object {
        @JvmStatic
        fun newInstance(date: Date, onClickListener: DateSelectListener?): TripDateDialog {
            val fragment = TripDateDialog()
            // The listener is held in a field, not in the arguments, and a null listener makes
            // confirm only dismiss.
            fragment.dateListener = onClickListener
            fragment.arguments = Bundle().apply {
                putSerializable("date", date)
            }
            return fragment
        }
    }
}

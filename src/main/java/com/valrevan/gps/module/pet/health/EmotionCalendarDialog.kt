/*
 * Bottom-sheet dialog that lets the user pick a day on a month calendar, limited to the span from
 * the device's activation date through today, and hands the chosen day back to a caller-supplied
 * listener. newInstance stores the listener and an optional starting day, and onViewCreated then
 * runs setupViews, which sets the range and scrolls to that day. Each selection from the calendar
 * updates the month title and the look of the two arrow buttons. The result is delivered at most
 * once, on the back button or on cancel, and carries the last selected day, or null if no
 * selection callback has fired.
 */
package com.valrevan.gps.module.pet.health

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogEmotionCalendarBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.persistence.AppStore
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar as JCalendar
import java.util.Locale

class EmotionCalendarDialog : BaseDialogFragment<DialogEmotionCalendarBinding>(),
    CalendarView.OnCalendarSelectListener {

    companion object {
        @JvmStatic
        fun newInstance(selectCalendar: com.haibin.calendarview.Calendar?, listener: OnValueListener<com.haibin.calendarview.Calendar>?): EmotionCalendarDialog {
            val df = EmotionCalendarDialog()
            df.listener = listener?.let { WeakReference(it).get() }
            df.initialCalendar = selectCalendar
            return df
        }
    }

    private var initialCalendar: com.haibin.calendarview.Calendar? = null
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    private var listener: OnValueListener<com.haibin.calendarview.Calendar>? = null
    /**
     * Only year and month are filled in, in setupViews, and isBeforeToday reads only those two.
     */
    private val today = com.haibin.calendarview.Calendar()
    /**
     * Replaced in setupViews by the activation date, or by now when none is known; isAfterCurrent
     * compares against it as the earliest allowed month.
     */
    private var calendar = JCalendar.getInstance()
    /**
     * Set on the first notifyListener call so the back button and onCancel cannot both deliver a
     * result.
     */
    private var listenerNotified = false

    private fun setupViews() {
        viewBinding.ivLeft.setOnClickListener {
            viewBinding.calendarView.scrollToPre()
        }
        viewBinding.ivRight.setOnClickListener {
            viewBinding.calendarView.scrollToNext()
        }
        viewBinding.ivBack.setOnClickListener {
            notifyListener()
            dismissAllowingStateLoss()
        }
        viewBinding.calendarView.setOnCalendarSelectListener(this)

        calendar = JCalendar.getInstance()
        val curFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Date part of the device activation time, parsed as yyyy-MM-dd; with no current device or
        // no time, the calendar stays at now and the range starts today.
        val registerDate = AppStore.currentDevice?.activeTime?.let { time ->
            curFormat.parse(time)
        }
        registerDate?.let {
            calendar.time = it
        }
        val year = calendar.get(JCalendar.YEAR)
        val month = calendar.get(JCalendar.MONTH) + 1
        val day = calendar.get(JCalendar.DAY_OF_MONTH)
        viewBinding.calendarView.setRange(
            year, month, day,
            viewBinding.calendarView.curYear,
            viewBinding.calendarView.curMonth,
            viewBinding.calendarView.curDay
        )

        today.year = viewBinding.calendarView.curYear
        today.month = viewBinding.calendarView.curMonth
        initialCalendar?.let {
            viewBinding.calendarView.scrollToCalendar(it.year, it.month, it.day)
        }
    }

    fun isBeforeToday(calendar: com.haibin.calendarview.Calendar): Boolean {
        // Builds a yyyyMM number with the month padded to two digits (month 7 becomes "07"), so
        // numeric order follows year first, then month; true when the month lies before today's
        // month.
        val current = calendar.year.toString() + calendar.month.toString().padStart(2, '0')
        val keepTime = today.year.toString() + today.month.toString().padStart(2, '0')
        return current.toLong() < keepTime.toLong()
    }

    fun isAfterCurrent(calendar: com.haibin.calendarview.Calendar): Boolean {
        val current = calendar.year.toString() + calendar.month.toString().padStart(2, '0')
        // Same yyyyMM key for the activation month; Calendar.MONTH is zero-based, hence the +1.
        val oneMonthAgo = this.calendar[JCalendar.YEAR].toString() + (this.calendar[JCalendar.MONTH] + 1).toString().padStart(2, '0')
        return current.toLong() > oneMonthAgo.toLong()
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        selectedCalendar = calendar
        viewBinding.tvYear.text = "${calendar.year}/${calendar.month}"
        // The forward arrow keeps its normal image only while the shown month is before the
        // current month, and the backward arrow only while it is after the activation month.
        viewBinding.ivRight.setImageResource(if (isBeforeToday(calendar)) R.drawable.icn_more_arrow_down else R.drawable.icn_more_arrow_down_no)
        viewBinding.ivLeft.setImageResource(if (isAfterCurrent(calendar)) R.drawable.icn_more_arrow_up else R.drawable.icn_more_arrow_up_no)
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

    fun notifyListener() {
        if (listenerNotified) return
        listenerNotified = true
        listener?.onValue(selectedCalendar)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyListener()
    }

    override fun onDestroyView() {
        // Any notifyListener call after this point reaches no listener.
        listener = null
        super.onDestroyView()
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            val lp = window.attributes
            // Anchored to the bottom edge, at full width and content height.
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setWindowAnimations(R.style.main_menu_animstyle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}

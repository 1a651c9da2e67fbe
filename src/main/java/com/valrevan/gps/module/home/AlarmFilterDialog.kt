/*
 * Shows a bottom-anchored dialog where the user picks alarm types and a time range, then reports
 * both to a host listener. Checking or unchecking an alarm label adds or removes that alarm's
 * message type codes in a shared list. A preset time label, a reset or a picked custom date
 * rewrites the start and end date strings and their text views. Custom dates go out through
 * onDatePickerRequested and come back through onDatePicked. Confirming dismisses the dialog and
 * passes the type list and both date strings to onFilterConfirmed.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.donkingliang.labels.LabelsView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.AlarmBean
import com.valrevan.gps.constant.AlarmCommands
import com.valrevan.gps.databinding.DialogFilterMessagBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TimePickerHelper
import java.util.ArrayList
import java.util.Date

class AlarmFilterDialog : BaseDialogFragment<DialogFilterMessagBinding>(), View.OnClickListener {

    private var listener: FilterListener? = null
    /**
     * Holds message type codes, not label positions; one AlarmBean can add several codes, and each
     * code is added at most once.
     */
    private val selectedMsgTypes = ArrayList<Int>()
    private var startDate = ""
    private var endDate = ""
    /**
     * Position in the four time labels, or -1 when no preset is chosen; initViews reapplies it
     * when the view is built again.
     */
    private var selectedTimeOption = -1
    /**
     * The two millisecond fields are set only in onDatePicked, from whichever bound is not being
     * picked.
     */
    private var startTimeMillis = 0L
    private var endTimeMillis = 0L

    interface FilterListener {
        fun onFilterConfirmed(selectList: ArrayList<Int>, mChooseStartDate: String, mChooseEndDate: String)
        fun onDatePickerRequested(type: Int)
    }

    private fun initViews() {
        viewBinding.alarmType.apply {
            setSelectType(LabelsView.SelectType.MULTI)
            // The first alarm entry is not offered as a filter option
            setLabels(AlarmCommands.getAlarmBeans().let { it.subList(1, it.size) }) { _, _, t -> t.alarmName }
            setOnLabelSelectChangeListener { label, data, isSelect, position -> onAlarmTypeSelected(label, data, isSelect, position) }
        }
        viewBinding.alarmTime.apply {
            setSelectType(LabelsView.SelectType.SINGLE)
            setLabels(
                listOf(
                    StringUtils.getString(R.string.user_choose),
                    StringUtils.getString(R.string.two_day),
                    StringUtils.getString(R.string.a_week),
                    StringUtils.getString(R.string.thirty_day)
                )
            )
            // A click listener runs on every click, including a click on the label that is already
            // selected.
            setOnLabelClickListener { label, data, p -> onTimeOptionClicked(label, data, p) }
        }


        viewBinding.apply {
            ivBack.setOnClickListener(this@AlarmFilterDialog)
            llStart.setOnClickListener(this@AlarmFilterDialog)
            llEnd.setOnClickListener(this@AlarmFilterDialog)
            btnReset.setOnClickListener(this@AlarmFilterDialog)
            btnSure.setOnClickListener(this@AlarmFilterDialog)
        }

        // Rebuilds the date texts for a preset kept from an earlier view, since the new text views
        // start empty.
        if (selectedTimeOption != -1) {
            updateTimeRange(selectedTimeOption)
        }
    }

    private fun onAlarmTypeSelected(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
        // The cast holds because the labels were built from AlarmBean items in initViews.
        val alarmBean = data as AlarmBean
        alarmBean.msgTypes.forEach { type ->
            if (isSelect) {
                if (!selectedMsgTypes.contains(type)) selectedMsgTypes.add(type)
            } else {
                selectedMsgTypes.remove(type)
            }
        }
    }

    private fun onTimeOptionClicked(label: TextView?, data: Any?, p: Int) {
        val binding = viewBinding
        binding.alarmTime.apply {
            // After the first pick, clicking the selected time label again no longer clears it;
            // resetFilters and onDatePicked set it back to SINGLE before clearing.
            setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            setSelects(*intArrayOf(p))
        }
        selectedTimeOption = p
        updateTimeRange(p)
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
            }
            attributes = params
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    fun resetFilters() {
        // Uses the same seven-day range as the week preset (offset 6), but leaves no time label
        // selected.
        startDate = DateUtils.getBeforeDayAllTime(6)
        endDate = DateUtils.getCurrentAllTime(Date())
        viewBinding.apply {
            tvTimeChoseStart.text = startDate
            tvTimeChoseEnd.text = endDate
            alarmType.apply {
                setSelectType(LabelsView.SelectType.MULTI)
                clearAllSelect()
            }
            alarmTime.apply {
                setSelectType(LabelsView.SelectType.SINGLE)
                clearAllSelect()
            }
        }
        selectedTimeOption = -1
    }

    fun setListener(listener: FilterListener?) {
        this.listener = listener
    }

    /**
     * Each day offset is one less than the label's span: the thirty-day label (p = 3) starts 29
     * days back. An unknown p keeps the old start date but still moves the end date to now.
     */
    fun updateTimeRange(p: Int) {
        startDate = when (p) {
            0 -> DateUtils.getBeforeDayAllTime(0)
            1 -> DateUtils.getBeforeDayAllTime(2)
            2 -> DateUtils.getBeforeDayAllTime(6)
            3 -> DateUtils.getBeforeDayAllTime(29)
            else -> startDate
        }
        endDate = DateUtils.getCurrentAllTime(Date())
        viewBinding.apply {
            tvTimeChoseStart.text = startDate
            tvTimeChoseEnd.text = endDate
        }
    }

    // type 1 picks the start date against the current end, otherwise the end date against the current start
    fun onDatePicked(date: Date, type: Int) {
        // Parses the opposite bound from its string, then lets TimePickerHelper build the new
        // range; true marks the start-date case.
        val timeRange = if (type == 1) {
            endTimeMillis = DateUtils.parseMinuteMillis(endDate)
            TimePickerHelper.buildDateRange(mActivity, date, endTimeMillis, true)
        } else {
            startTimeMillis = DateUtils.parseMinuteMillis(startDate)
            TimePickerHelper.buildDateRange(mActivity, date, startTimeMillis, false)
        }
        // If buildDateRange returns null, the dates and labels stay as they were.
        if (timeRange != null) {
            viewBinding.apply {
                // A custom range clears the preset label so the two don't disagree on screen.
                alarmTime.apply {
                    setSelectType(LabelsView.SelectType.SINGLE)
                    clearAllSelect()
                }
                startDate = timeRange.first
                endDate = timeRange.second
                tvTimeChoseStart.text = startDate
                tvTimeChoseEnd.text = endDate
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_reset -> resetFilters()
            // The codes 1 and 2 match onDatePicked, which treats 1 as the start date and any other
            // value as the end date.
            R.id.ll_start -> listener?.onDatePickerRequested(1)
            R.id.ll_end -> listener?.onDatePickerRequested(2)
            R.id.iv_back -> dismissAllowingStateLoss()
            // Dismisses first, then reports the live type list and the current date strings.
            R.id.btn_sure -> {
                dismissAllowingStateLoss()
                listener?.onFilterConfirmed(selectedMsgTypes, startDate, endDate)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews uses viewBinding, so it must run after the superclass has set up the view.
        initViews()
    }
}

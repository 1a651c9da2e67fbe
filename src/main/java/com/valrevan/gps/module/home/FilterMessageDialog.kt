/*
 * Bottom-sheet dialog that builds a message filter from two inputs: a multi-select set of alarm
 * types, flattened into a list of message type codes, and a start/end time pair. The time pair
 * comes either from a quick-range label or from a picked date passed in through onDateSelected.
 * Tapping the start or end row only forwards the tap through onTimeRangeClick. Confirm dismisses
 * and hands the types and both time strings to the listener, while reset restores a six-days-back
 * range and clears both label groups.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.donkingliang.labels.LabelsView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.AlarmBean
import com.valrevan.gps.constant.AlarmTypes
import com.valrevan.gps.databinding.DialogFilterMessagBinding
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DateRangePicker
import com.valrevan.gps.util.DateUtils
import java.util.Date

class FilterMessageDialog : BaseDialogFragment<DialogFilterMessagBinding>(), View.OnClickListener {

    private var listener: FilterMessageListener? = null

    /** 这个页面需要保存的参数*/
    private val selectedMsgTypes = arrayListOf<Int>()
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Index of the chosen quick-range label, or -1 when none is chosen; initView uses it to
     * reapply the same range when the view is rebuilt on this instance.
     */
    private var selectedTimeOption : Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setOnFilterListener(listener: FilterMessageListener?) {
        this.listener = listener
    }

    fun initView() {

        //筛选框
        viewBinding.alarmType.selectType = LabelsView.SelectType.MULTI
        val alarmTypes = AlarmTypes.getAlarmList()
        // subList(1, size) leaves out the first entry of AlarmTypes.getAlarmList(), so each label
        // position here is one less than its position in that list.
        viewBinding.alarmType.setLabels(alarmTypes.subList(1, alarmTypes.size)) { _, _, data -> data.alarmName }
        viewBinding.alarmType.setOnLabelSelectChangeListener { _, data, isSelect, _ -> handleFilterTypeSelect(data, isSelect) }
        //时间范围
        viewBinding.alarmTime.selectType = LabelsView.SelectType.SINGLE

        viewBinding.alarmTime.setLabels(GlobalValue.initLabelViewDayData(resources))
        viewBinding.alarmTime.setOnLabelClickListener { _, data, position -> handleTimeRangeQuickClick(data, position) }
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.llStart.setOnClickListener(this)
        viewBinding.llEnd.setOnClickListener(this)
        viewBinding.btnReset.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)
        if(selectedTimeOption != -1){
            selectTimeRangeQuickClickCase(selectedTimeOption)
        }
    }

    /**
     * Maps the quick-range index to a day offset for DateUtils.getBeforeDayAllTime: 0→0, 1→2, 2→6,
     * 3→29. Any other index leaves startTime as it was, but endTime is still set to now and both
     * text views are refreshed.
     */
    fun selectTimeRangeQuickClickCase(position : Int){
        when (position) {
            0 -> {
                startTime = DateUtils.getBeforeDayAllTime(0)
            }
            1 -> {
                startTime = DateUtils.getBeforeDayAllTime(2)
            }
            2 -> {
                startTime = DateUtils.getBeforeDayAllTime(6)
            }
            3 -> {
                startTime = DateUtils.getBeforeDayAllTime(29)
            }
        }
        endTime = DateUtils.getCurrentAllTime(Date())
        // 更新UI
        viewBinding.tvTimeChoseStart.setText(startTime)
        viewBinding.tvTimeChoseEnd.setText(endTime)
    }

    private fun handleTimeRangeQuickClick(data : Any, position: Int)  {
        // SINGLE_IRREVOCABLY keeps the tapped label selected on a repeat tap. onDateSelected and
        // resetFilter switch back to SINGLE before clearing.
        viewBinding.alarmTime.selectType = LabelsView.SelectType.SINGLE_IRREVOCABLY
        viewBinding.alarmTime.setSelects(position)
        selectedTimeOption = position
        selectTimeRangeQuickClickCase(position)
    }

    private var startMillis: Long = 0
    private var endMillis: Long = 0
    /**
     * Type 1 edits the start; any other value edits the end. The opposite end's current text is
     * parsed to minute millis and passed to pickRange as the bound, with the boolean telling which
     * side is being picked. A null range changes nothing.
     */
    fun onDateSelected(date: Date, type: Int) {
        val range: Pair<String, String>? = if (type == 1) {
            date.also { startMillis = DateUtils.parseMinuteMillis(endTime) }
                .let { DateRangePicker.Picker.pickRange(mActivity, it, startMillis, true) }
        } else {
            date.also { endMillis = DateUtils.parseMinuteMillis(startTime) }
                .let { DateRangePicker.Picker.pickRange(mActivity, it, endMillis, false) }
        }
        if (range != null) {
            // A manual pick replaces any quick range, so the label selection is dropped.
            viewBinding.alarmTime.selectType = LabelsView.SelectType.SINGLE
            viewBinding.alarmTime.clearAllSelect()
            startTime = range.first
            endTime = range.second
            viewBinding.tvTimeChoseStart.text = startTime
            viewBinding.tvTimeChoseEnd.text = endTime
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                //返回上一级
                dismissAllowingStateLoss()
            }
            R.id.ll_start -> {
                // 1 and 2 are the same codes onDateSelected reads, with 1 meaning the start.
                listener?.onTimeRangeClick(1)
                //开始时间
            }
            R.id.ll_end -> {
                listener?.onTimeRangeClick(2)
                //结束时间
            }
            R.id.btn_reset -> {
                //重置
                resetFilter()
            }
            R.id.btn_sure -> {
                //确定
                dismissAllowingStateLoss()
                // The listener gets the dialog's own selectedMsgTypes list rather than a copy,
                // plus both time strings, which stay empty if no range was ever set.
                listener?.onFilterConfirmed(selectedMsgTypes, startTime, endTime)
            }
        }
    }

    /**
     * Uses the same offset as quick index 2 (six days back to now) without marking that label.
     */
    fun resetFilter() {
        startTime = DateUtils.getBeforeDayAllTime(6)
        endTime = DateUtils.getCurrentAllTime(Date())
        viewBinding.tvTimeChoseStart.text = startTime
        viewBinding.tvTimeChoseEnd.text = endTime
        viewBinding.alarmType.selectType = LabelsView.SelectType.MULTI
        viewBinding.alarmType.clearAllSelect()
        viewBinding.alarmTime.selectType = LabelsView.SelectType.SINGLE
        viewBinding.alarmTime.clearAllSelect()
        selectedTimeOption = -1
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
            }
            window.setWindowAnimations(R.style.shareAnim)
        }
    }

    /**
     * Each AlarmBean can carry several msgTypes, and all of them are added or removed together;
     * contains() blocks duplicates, so selecting beans with [3,4] and [4,5] gives [3,4,5].
     */
    private fun handleFilterTypeSelect(data: Any, isSelect: Boolean) {
        (data as AlarmBean).msgTypes.forEach { type ->
            if (isSelect) {
                if (!selectedMsgTypes.contains(type)) selectedMsgTypes.add(type)
            } else {
                selectedMsgTypes.remove(type)
            }
        }
    }

    /**
     * As a fun interface it has one abstract method, so a lambda can serve as the listener;
     * onTimeRangeClick has an empty default body.
     */
    fun interface FilterMessageListener {
        fun onFilterConfirmed(msgTypes: ArrayList<Int>, startTime: String, endTime: String)
        fun onTimeRangeClick(type: Int) {
        }
    }
}

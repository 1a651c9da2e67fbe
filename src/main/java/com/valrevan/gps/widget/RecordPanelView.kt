/*
 * Shows a filter panel for device instruction records and collects its choices into fields: status
 * labels fill stateList with type codes, the three checkboxes fill orderTypeList, the send-mode
 * labels set sendType, and the time labels or picked dates set startDate and endDate. The confirm
 * button hands all of these to PanelClickListener.onQuery. Date picking is split with the host:
 * tapping a time text calls onDateTypeClick, and onDatePicked takes a chosen Date with the same
 * 1/2 type codes and corrects the range. resetFilters restores the defaults.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.donkingliang.labels.LabelsView
import com.valrevan.gps.R
import com.valrevan.gps.bean.PanelParam
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TimePickerHelper
import java.util.Date

/**
 * 设备指令记录面板 View
 * 负责展示筛选项 UI 与事件回调。
 */
class RecordPanelView constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Implemented by the host; onQuery receives the panel's own stateList and orderTypeList
     * objects, not copies, so a later resetFilters also empties the lists the host was given.
     */
    interface PanelClickListener {
        fun onQuery(
            stateList: ArrayList<Int>,
            orderTypeList: ArrayList<Int>,
            sendType: Int,
            startDate: String,
            endDate: String
        )

        /**
         * 点击选择时间
         * @param type 1:开始时间 2:结束时间
         */
        fun onDateTypeClick(type: Int)
    }

    /**
     * While null, taps on the time texts and the confirm button do nothing.
     */
    var onPanelClickListener: PanelClickListener? = null

    /**
     * Views are looked up lazily on first use, so they resolve only after the inflate call in the
     * init block.
     */
    private val lbOnlineType: LabelsView by lazy { findViewById(R.id.lb_online_type) }
    private val lbStatusType: LabelsView by lazy { findViewById(R.id.lb_status_type) }
    private val lbInstructionTime: LabelsView by lazy { findViewById(R.id.lb_instruction_time) }

    private val tvTimeChoseStart: TextView by lazy { findViewById(R.id.tv_time_chose_start) }
    private val tvTimeChoseEnd: TextView by lazy { findViewById(R.id.tv_time_chose_end) }

    private val btnReset: Button by lazy { findViewById(R.id.btn_reset) }
    private val btnSure: Button by lazy { findViewById(R.id.btn_sure) }

    private val cbSetting: CheckBox by lazy { findViewById(R.id.cb_setting) }
    private val cbQuery: CheckBox by lazy { findViewById(R.id.cb_query) }
    private val cbCustomize: CheckBox by lazy { findViewById(R.id.cb_customize) }

    /**
     * Status type codes (0 to 5) of the selected status labels, added and removed by the
     * select-change listener.
     */
    private val stateList = ArrayList<Int>()
    /**
     * Order type codes from the checkboxes: 0 query, 1 setting, 2 customize.
     */
    private val orderTypeList = ArrayList<Int>()

    /**
     * The range sent with the query, kept equal to the strings shown in the two time texts.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Millisecond forms of the dates, refreshed only in initDate, resetFilters and onDatePicked;
     * applyTimeRangeOption does not touch them.
     */
    private var startTimestamp: Long = 0
    private var endTimestamp: Long = 0

    /**
     * Is -1 when no send mode is chosen, otherwise the label position: 0 online, 1 offline.
     */
    private var sendType: Int = -1

    init {
        // Inflation must run before init(), because init() touches the lazily found views.
        LayoutInflater.from(context).inflate(R.layout.layout_record_panel, this)
        init()
    }

    /**
     * 重置筛选项为默认值
     */
    fun resetFilters() {
        // 时间默认最近7天
        startDate = DateUtils.getBeforeDayAllTime(6)
        endDate = DateUtils.getCurrentAllTime(Date())
        startTimestamp = DateUtils.parseMinuteMillis(startDate)
        endTimestamp = DateUtils.parseMinuteMillis(endDate)

        // 重置 label 选择状态
        lbOnlineType.setSelectType(LabelsView.SelectType.MULTI)
        // The mode is changed away from the irrevocable single mode that the click handlers switch
        // to, before clearing, so the selections can be cleared.
        lbOnlineType.clearAllSelect()
        lbStatusType.setSelectType(LabelsView.SelectType.MULTI)
        lbStatusType.clearAllSelect()
        lbInstructionTime.setSelectType(LabelsView.SelectType.SINGLE)
        lbInstructionTime.clearAllSelect()

        // 重置复选框与集合
        cbSetting.isChecked = false
        // Unchecking fires the checkbox listeners, which already remove their codes; the clear
        // below empties the list regardless.
        cbQuery.isChecked = false
        cbCustomize.isChecked = false
        stateList.clear()
        orderTypeList.clear()
        sendType = -1

        tvTimeChoseStart.text = startDate
        tvTimeChoseEnd.text = endDate
    }

    fun init() {
        initDate()
        initLabels()
        initClicks()
    }

    /**
     * 初始化默认时间范围为「最近7天」
     */
    fun initDate() {
        // Start is six days before today, so with today included the range spans seven days: on
        // the 10th it starts on the 4th.
        startDate = DateUtils.getBeforeDayAllTime(6)
        endDate = DateUtils.getCurrentDateMinuteString()
        tvTimeChoseStart.text = startDate
        tvTimeChoseEnd.text = endDate
        startTimestamp = DateUtils.parseMinuteMillis(startDate)
        endTimestamp = DateUtils.parseMinuteMillis(endDate)
    }

    /**
     * 根据时间范围选择索引设置 startDate/endDate
     * 0:今天 1:三天内 2:一周内 3:一月内
     */
    fun applyTimeRangeOption(index: Int) {
        // An index outside 0 to 3 leaves startDate as it was but still moves endDate to now.
        when (index) {
            0 -> { // 今天
                startDate = DateUtils.getBeforeDayAllTime(0)
            }
            1 -> { // 三天内（含今天：previous 2 days 的起点 + 今天）
                startDate = DateUtils.getBeforeDayAllTime(2)
            }
            2 -> { // 一周内（含今天：previous 6 days 的起点 + 今天）
                startDate = DateUtils.getBeforeDayAllTime(6)
            }
            3 -> { // 一月内（含今天：previous 29 days 的起点 + 今天）
                startDate = DateUtils.getBeforeDayAllTime(29)
            }
        }
        endDate = DateUtils.getCurrentAllTime(Date())
        tvTimeChoseStart.text = startDate
        tvTimeChoseEnd.text = endDate
    }

    /**
     * 初始化 LabelsView 的数据源和事件
     */
    fun initLabels() {
        // 指令下发方式 - 单选
        lbOnlineType.setSelectType(LabelsView.SelectType.SINGLE)
        val onlineTypes = listOf(
            StringUtils.getString(R.string.internet_online),
            StringUtils.getString(R.string.offline)
        )
        // The label text is the string itself.
        lbOnlineType.setLabels(onlineTypes) { _, _, data -> data }
        lbOnlineType.setOnLabelClickListener { _, _, position ->
            lbOnlineType.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            lbOnlineType.setSelects(position)
            sendType = position
        }

        // 指令状态 - 多选
        lbStatusType.setSelectType(LabelsView.SelectType.MULTI)
        val statusData = listOf(
            PanelParam(3, StringUtils.getString(R.string.execution_succeed)),
            PanelParam(4, StringUtils.getString(R.string.execution_failed)),
            PanelParam(5, StringUtils.getString(R.string.message_recording_no_answer)),
            PanelParam(2, StringUtils.getString(R.string.been_issued)),
            PanelParam(0, StringUtils.getString(R.string.message_recording_unsent)),
            PanelParam(1, StringUtils.getString(R.string.expired))
        )
        // Labels show PanelParam.value while the listener reads PanelParam.type, so display order
        // differs from the codes: the first label is code 3, the fifth is code 0.
        lbStatusType.setLabels(statusData) { _, _, data -> data.value }
        lbStatusType.setOnLabelSelectChangeListener { _, data, isSelect, _ ->
            val d = data as PanelParam
            // remove takes the Int as an element, not an index, so it deletes the code value
            // itself.
            if (isSelect) stateList.add(d.type) else stateList.remove(d.type)
        }

        // 指令发送时间 - 单选
        lbInstructionTime.setSelectType(LabelsView.SelectType.SINGLE)
        // Picking a preset range overwrites any dates chosen earlier with the picker.
        lbInstructionTime.setOnLabelClickListener { _, _, position ->
            lbInstructionTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            lbInstructionTime.setSelects(position)
            applyTimeRangeOption(position)
        }

        lbInstructionTime.setLabels(
            listOf(
                StringUtils.getString(R.string.today),      // 今天
                StringUtils.getString(R.string.three_days), // 三天内
                StringUtils.getString(R.string.one_week)    // 一周内
            )
        )

    }

    fun initClicks() {
        // Type 1 requests a start date and 2 an end date, the same codes onDatePicked takes.
        tvTimeChoseStart.setOnClickListener {
            onPanelClickListener?.onDateTypeClick(1)
        }
        tvTimeChoseEnd.setOnClickListener {
            onPanelClickListener?.onDateTypeClick(2)
        }

        btnReset.setOnClickListener {
            resetFilters()
        }
        btnSure.setOnClickListener {
            onPanelClickListener?.onQuery(stateList, orderTypeList, sendType, startDate, endDate)
        }

        // Each checkbox maps to one order type code: setting 1, query 0, customize 2.
        cbSetting.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) orderTypeList.add(1) else orderTypeList.remove(1)
        }
        cbQuery.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) orderTypeList.add(0) else orderTypeList.remove(0)
        }
        cbCustomize.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) orderTypeList.add(2) else orderTypeList.remove(2)
        }
    }

    /**
     * 当选择日期后由外部调用，内部负责处理开始/结束时间的自动校正
     * @param date 用户选择的日期
     * @param dateType 1:选择了开始时间; 其他:选择了结束时间
     */
    fun onDatePicked(date: Date, dateType: Int) {
        // The picked date is checked against the other end of the range, whose timestamp is
        // reparsed from its string first because a preset range updates only the strings.
        val range = when (dateType) {
            1 -> {
                endTimestamp = DateUtils.parseMinuteMillis(endDate)
                TimePickerHelper.buildDateRange(context, date, endTimestamp, true)
            }
            else -> {
                startTimestamp = DateUtils.parseMinuteMillis(startDate)
                TimePickerHelper.buildDateRange(context, date, startTimestamp, false)
            }
        }
        // A null range leaves everything unchanged; otherwise the preset selection is cleared,
        // since the dates no longer match a preset, and the returned pair becomes the new start
        // and end strings.
        range?.let {
            lbInstructionTime.setSelectType(LabelsView.SelectType.SINGLE)
            lbInstructionTime.clearAllSelect()
            startDate = it.first
            endDate = it.second
            tvTimeChoseStart.text = startDate
            tvTimeChoseEnd.text = endDate
        }
    }
}

/*
 * Draws a full-screen line chart of the voltage history in GlobalValue.voltageList, with one point
 * per record and the record index as x. onCreate calls initView, which sets the full-screen flag
 * and the back button, and then loadData. loadData runs setupChart before showHistory because
 * showHistory uses the marker that setupChart creates. showHistory fills timeLabels, which the
 * x-axis formatter reads when drawing. It also builds a voltage line and an ACC line and sets the
 * left axis range from the largest voltage.
 */
package com.valrevan.gps.module.statistic

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valrevan.gps.R
import com.valrevan.gps.bean.History
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityVoltageAnalysisFullscreenBinding
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DecimalUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.widget.HistoryMarkerView
import java.util.ArrayList
import java.util.LinkedList

class VoltageAnalysisFullScreenActivity : BaseActivity<ActivityVoltageAnalysisFullscreenBinding>() {
    /**
     * Assigned only in setupChart, so any use before setupChart runs throws an
     * uninitialized-property error.
     */
    lateinit var voltageAnalysisMarker: HistoryMarkerView
    /**
     * Indexed by entry x (the record index), and empty until showHistory fills it, so before that
     * every x label is blank.
     */
    private var timeLabels = emptyArray<String>()

    private fun createLineDataSet(entries: ArrayList<Entry>?, label: String?, color: Int): LineDataSet {
        val set = LineDataSet(entries, label)
        set.setCubicIntensity(0.2f)
        set.setDrawFilled(false)
        set.setDrawCircles(false)
        set.setDrawCircleHole(false)
        set.lineWidth = 2f
        set.circleRadius = 5f
        set.circleColor = color
        set.highLightColor = Color.parseColor("#999999")
        set.color = color
        set.setDrawHorizontalHighlightIndicator(false)
        // When filling is drawn, it goes down to the current left axis minimum, which showHistory
        // sets to 0.
        set.fillFormatter = IFillFormatter { dataSet, dataProvider -> viewBinding.lineChart.axisLeft.axisMinimum }
        set.mode = LineDataSet.Mode.LINEAR
        return set
    }

    private fun setupChart() {
        val chartView = viewBinding.lineChart
        chartView.setNoDataText(getString(R.string.no_data))
        chartView.setBackgroundColor(Color.WHITE)
        chartView.description.isEnabled = false
        chartView.isScaleXEnabled = true
        chartView.isScaleYEnabled = false
        chartView.isDragEnabled = true
        chartView.legend.isEnabled = false
        //放大
        chartView.zoom(10f, 1f, 0f, 0f)
        //marker
        voltageAnalysisMarker = HistoryMarkerView(this, R.layout.item_history_maker)
        voltageAnalysisMarker.setChartView(chartView)
        //xAxis
        val xAxis = chartView.xAxis
        xAxis.disableGridDashedLine()
        //不放大的时候显示几个值
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.gridColor = 0
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The value is truncated, so 2.7 reads label 2, and any index outside timeLabels
                // gives an empty label instead of throwing.
                val time: String? = if (value.toInt() < 0 || value.toInt() >= timeLabels.size) "" else timeLabels[value.toInt()]
                return time ?: ""
            }
        }
        //yAxis
        val leftAxis = chartView.axisLeft
        val rightAxis: YAxis = chartView.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.zeroLineColor = Color.WHITE
        leftAxis.granularity = 1f
        leftAxis.labelCount = 5
        leftAxis.axisLineColor = 0
    }

    private fun showHistory(list: ArrayList<History>) {
        val chartView = viewBinding.lineChart
        // An empty list clears the chart but keeps the earlier timeLabels and marker list.
        if (list.size == 0) {
            chartView.data = null
            chartView.invalidate()
            return
        }
        timeLabels = Array(list.size) { "" }
        voltageAnalysisMarker.setHistoryList(list)

        var voltMax = 0f // 最大电压值
        val voltList = ArrayList<Entry>()
        val accList = ArrayList<Entry>()

        // Convert
        var hasVolt = false
        // Starts voltMax from the first record's voltage, or 0 when it has none, so a list of
        // small values still starts from a real reading.
        val f0: String? = ExDataUtils.getExDataValue(list[0].exData, "v")
        if (f0 != null && f0 != "") {
            voltMax = DecimalUtils.getMathTwoDecimal(f0).toFloat()
        }
        list.forEachIndexed { index, history ->
            // The voltage page has already turned each record's pointDt into local time in place,
            // so it is shown as it is.
            timeLabels[index] = history.pointDt ?: ""
            val voltage: String? = ExDataUtils.getExDataValue(history.exData, "v")
            if (!voltage.isNullOrEmpty()) hasVolt = true
            // A missing voltage is plotted as 0 and leaves hasVolt unchanged, and toFloat below
            // throws if the helper returns text that is not a number.
            val realVoltage: String = if (voltage != null && voltage != "") DecimalUtils.getMathTwoDecimal(voltage) else "0"
            if (voltMax < realVoltage.toFloat()) {
                voltMax = realVoltage.toFloat()
            }
            val volt: Float = realVoltage.toFloat()
            voltList.add(Entry(index.toFloat(), volt))
            // Status "5" is drawn at 10 and any other status at 0, so ACC shows as a step line on
            // the same voltage axis.
            val isAcc = if (history.status != null && history.status == "5") {
                10f
            } else {
                0f
            }
            accList.add(Entry(index.toFloat(), isAcc))
        }

        // round the axis maximum up to 5, 10 or the next multiple of 10
        val leftAxis: AxisBase = chartView.axisLeft
        // For example, voltMax 7.3 gives 10, and 12.6 gives (12 / 10 + 1) * 10 = 20, while exactly
        // 20.0 gives 30.
        if (voltMax <= 5) {
            leftAxis.axisMaximum = 5f
        } else if (voltMax > 5 && voltMax <= 10) {
            leftAxis.axisMaximum = 10f
        } else {
            leftAxis.axisMaximum = ((voltMax.toInt() / 10) + 1) * 10f
        }
        leftAxis.axisMinimum = 0f
        // If no record had a voltage, the chart shows its no-data text even when ACC points exist.
        if (hasVolt) {
            val sets = LinkedList<ILineDataSet>()
            sets.add(createLineDataSet(voltList, "voltage", resources.getColor(R.color.status_offline)))
            sets.add(createLineDataSet(accList, "acc", resources.getColor(R.color.acc_open)))
            val data: LineData = LineData(sets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            chartView.data = data
        } else {
            chartView.data = null
        }
        chartView.invalidate()
    }

    /**
     * setupChart must come first, because showHistory calls the marker that setupChart assigns.
     */
    fun loadData() {
        setupChart()
        showHistory(GlobalValue.voltageList)
    }

    fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        viewBinding.flBack.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        loadData()
    }

    companion object
}

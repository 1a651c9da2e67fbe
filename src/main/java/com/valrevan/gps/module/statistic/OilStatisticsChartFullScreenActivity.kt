/*
 * Shows the per-day refuel list held in GlobalValue as a full-screen line chart of oil values,
 * with date labels and a marker. onCreate first sets full-screen mode and the back button, then
 * builds the LineChartUtil and renders. renderChart must run after LineChartUtil is made, because
 * mLineChartUtil is lateinit. The same list feeds the chart entries, the axis formatter and the
 * marker view, so all three index it in the same order.
 */
package com.valrevan.gps.module.statistic

import android.os.Bundle
import android.view.WindowManager
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityOilStatisticsChartFullscreenBinding
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.LineChartUtil
import com.valrevan.gps.widget.DateXAxisRenderer
import com.valrevan.gps.widget.OilStatisticsMarkerView

class OilStatisticsChartFullScreenActivity : BaseActivity<ActivityOilStatisticsChartFullscreenBinding>() {
    lateinit var mLineChartUtil: LineChartUtil

    companion object

    private class DateAxisFormatter(private val oilStatisticsBeans: List<RefuelDayData>) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            // The modulo keeps the index in range: with three items, an axis value of 4 reads item
            // 1. The first five characters of pointDt are dropped and each space becomes a line
            // break, so a label can span two lines.
            return oilStatisticsBeans[value.toInt() % oilStatisticsBeans.size].pointDt?.substring(5)
                ?.replace(" ", "\n")
        }
    }

    fun renderChart(oilStatisticsBeans: List<RefuelDayData>) {
        // An empty list shows the no_data text and skips all line, axis and marker setup.
        if (oilStatisticsBeans.isEmpty()) {
            val noData = resources.getString(R.string.no_data)
            mLineChartUtil.showNoData(noData)
            return
        }
        var index = 0.0f
        val data = ArrayList<Entry>()
        oilStatisticsBeans.forEach {
            // X is the position in the list (0, 1, 2 and so on), which the formatter turns back
            // into a list index, and y is the oil amount.
            val entry = Entry(index, it.oil)
            data.add(entry)
            index += 1
            // pointDt is already local time: the fuel page converted it in place before handing
            // the list over, so the formatter and marker read it as it is.
        }

        mLineChartUtil.setLineData(data, R.color.color_hot_red, true)
        mLineChartUtil.setXAxisValueFormatter(DateAxisFormatter(oilStatisticsBeans))
        mLineChartUtil.setupYAxis()
        mLineChartUtil.setupXAxis()
        mLineChartUtil.setTouchEnabled(true)
        val chart = mLineChartUtil.getLineChart()

        chart.xAxis.textSize = 8f
        // extra bottom offset sets the distance between oxAxis text, chart view bottom
        chart.extraBottomOffset = 16f
        // The renderer uses the left-axis transformer to place the x labels.
        chart.xAxisRenderer = DateXAxisRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT),
        )
        val oilStatisticsMarkerView = OilStatisticsMarkerView(this, R.layout.oil_statistics_marker_view)
        oilStatisticsMarkerView.setOilStatisticsBeans(oilStatisticsBeans)
        mLineChartUtil.setMarkerView(oilStatisticsMarkerView)
    }

    fun initChart() {
        val chart = viewBinding.lcOilStatistics
        mLineChartUtil = LineChartUtil(this, chart)

        val oilStatisticsBeans = GlobalValue.refuelList
        renderChart(oilStatisticsBeans)

    }

    fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewBinding.flBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initChart()
    }
}

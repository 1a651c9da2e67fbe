/*
 * onCreate switches to fullscreen, wires the back button and passes AppStore.mileageDays to
 * renderChart, which reads nothing else. renderChart styles the chart. For an empty list it clears
 * the data, so the no-data text shows. Otherwise it builds one data set, labels the x axis by
 * index from the same list, and attaches a marker view that is given the list too.
 */
package com.valrevan.gps.module.statistic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.MileageDayData
import com.valrevan.gps.databinding.ActivityMileageChartFullscreenBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.widget.MileageMarkerView

/**
 * The per-day mileage bar chart over the whole screen, for the list that the mileage fragment put
 * in AppStore before starting it.
 */
class MileageChartFullScreenActivity : BaseActivity<ActivityMileageChartFullscreenBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MileageChartFullScreenActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        viewBinding.flBack.setOnClickListener { finish() }
        renderChart(AppStore.mileageDays)
    }

    fun renderChart(days: List<MileageDayData>) {
        val chart = viewBinding.bcMileageStatistics
        // Set before the empty check so that clearing the data shows this text.
        chart.setNoDataText(getString(R.string.no_data_tip_night_home))
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        if (days.isEmpty()) {
            chart.data = null
            chart.invalidate()
            return
        }
        // As in the fragment: one bar per day, its height the mileage in km, labelled MM-dd.
        val entries = days.mapIndexed { i, day -> BarEntry(i.toFloat(), (day.mileage / 1000).toFloat()) }
        val set = BarDataSet(entries, "bar")
        set.setDrawValues(false)
        set.color = getColor(R.color.common_blue)
        chart.data = BarData(set)
        chart.xAxis.apply {
            // A granularity of 1 keeps axis labels on whole indices, one per bar.
            granularity = 1f
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String =
                    days.getOrNull(value.toInt())?.day?.takeIf { it.length >= 10 }?.substring(5, 10) ?: ""
            }
        }
        chart.getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
        chart.getAxis(YAxis.AxisDependency.LEFT).apply {
            axisMinimum = 0f
            // The list cannot be empty here, so maxOf has a value; a top day of 12,000 gives an
            // axis up to 15 km.
            axisMaximum = (days.maxOf { it.mileage } / 1000).toFloat() + 3f
        }
        val marker = MileageMarkerView(this, R.layout.custom_marker_view)
        marker.setMileageList(days)
        marker.chartView = chart
        chart.marker = marker
        // The chart is told its data changed and then redrawn with the new data set.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }
}

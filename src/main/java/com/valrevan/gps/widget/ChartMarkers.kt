package com.valrevan.gps.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gps.R
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.MileageDayData
import com.valrevan.gps.bean.statistics.CarTemperature
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.util.ExDataUtils

/**
 * The boxes a statistics chart shows over a picked value. Each marker keeps the list its chart is
 * drawn from; the picked entry's x is the index into it, and the box shows that item's time and
 * value in the layout's tvContent.
 */
abstract class ListMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val content: TextView? = findViewById(R.id.tvContent)

    /**
     * The text for the item at index, or null when there is none.
     */
    abstract fun describe(index: Int): String?

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        content?.text = e?.let { describe(it.x.toInt()) } ?: ""
        super.refreshContent(e, highlight)
    }

    /**
     * Centred above the picked point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}

class OilStatisticsMarkerView(context: Context, layoutResource: Int) : ListMarkerView(context, layoutResource) {
    private var beans: List<RefuelDayData> = emptyList()

    fun setOilStatisticsBeans(beans: List<RefuelDayData>) {
        this.beans = beans
    }

    override fun describe(index: Int): String? = beans.getOrNull(index)?.let { "${it.pointDt}\n${it.oil}L" }
}

class HistoryMarkerView(context: Context, layoutResource: Int) : ListMarkerView(context, layoutResource) {
    private var histories: List<History> = emptyList()

    fun setHistoryList(histories: List<History>) {
        this.histories = histories
    }

    override fun describe(index: Int): String? =
        histories.getOrNull(index)?.let { "${it.pointDt}\n${ExDataUtils.getValue(it.exData, "v")}V" }
}

class MileageMarkerView(context: Context, layoutResource: Int) : ListMarkerView(context, layoutResource) {
    private var days: List<MileageDayData> = emptyList()

    fun setMileageList(days: List<MileageDayData>) {
        this.days = days
    }

    override fun describe(index: Int): String? = days.getOrNull(index)?.let { "${it.day}\n${it.mileage}km" }
}

class MileageStatisticsMarker(context: Context, layoutResource: Int) : ListMarkerView(context, layoutResource) {
    private var days: List<MileageDayData> = emptyList()

    fun setMileageList(days: List<MileageDayData>) {
        this.days = days
    }

    override fun describe(index: Int): String? = days.getOrNull(index)?.let { "${it.day}\n${it.mileage}km" }
}

/**
 * Shows each of the first tempCount probes of the picked reading, one line each.
 */
class TemperatureMarkerView(context: Context, layoutResource: Int) : ListMarkerView(context, layoutResource) {
    private var probes = 0
    private var readings: List<CarTemperature> = emptyList()

    fun update(probes: Int, readings: List<CarTemperature>) {
        this.probes = probes
        this.readings = readings
    }

    override fun describe(index: Int): String? = readings.getOrNull(index)?.let { reading ->
        val values = listOf(reading.temperature0, reading.temperature1, reading.temperature2)
        (listOf(reading.pointDt ?: "") + values.take(probes.coerceIn(0, values.size)).map { "$it℃" }).joinToString("\n")
    }
}

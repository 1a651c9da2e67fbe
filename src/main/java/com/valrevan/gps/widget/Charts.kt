/*
 * Holds two BarChart subclasses for the mileage statistics and an x-axis renderer that breaks
 * labels at line breaks. The renderer overrides drawLabel, so the chart's value formatter only has
 * to put a line break into a label. Each piece is drawn at the same x, one line lower than the
 * piece before it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The bar charts of the mileage statistics.
 */
class CustomBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs)

/**
 * Like CustomBarChart, it adds nothing of its own to BarChart.
 */
class CustomRoundBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs)

/**
 * Draws x labels that hold a line break ("MM-dd\nHH:mm") as two lines, the second below the first.
 */
class DateXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        // The paint's text size is the line step. With a 12px paint, "05-01\n08:30" draws "05-01"
        // at y and "08:30" at y + 12.
        val lineHeight = mAxisLabelPaint.textSize
        formattedLabel.split("\n").forEachIndexed { line, text ->
            Utils.drawXAxisValue(c, text, x, y + line * lineHeight, mAxisLabelPaint, anchor, angleDegrees)
        }
    }
}

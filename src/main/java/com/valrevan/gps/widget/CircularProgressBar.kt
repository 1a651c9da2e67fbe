/*
 * Draws a grey full ring, then a blue arc over it that starts at the top and sweeps progress
 * percent of the circle. Each setter stores its value and calls invalidate, so onDraw always works
 * from the current fields. The paint colours can be changed at run time, but the stroke width is
 * fixed when the view is built.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring filled clockwise from the top by progress out of 100.
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var progress = 0
    /**
     * 8dp in pixels, so the stroke is 24px on a screen with density 3.
     */
    private val ringWidth = 8 * resources.displayMetrics.density
    private val backgroundPaint = ringPaint(Color.parseColor("#E5E5E5"))
    private val progressPaint = ringPaint(Color.parseColor("#3C7BFF"))
    private val oval = RectF()

    private fun ringPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped, so 150 draws a full ring and -5 draws none.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setBackgroundPaintColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        // The oval is inset by half the stroke so that the stroke's outer edge touches the view
        // bounds rather than being clipped.
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        // -90 degrees is twelve o'clock. Progress 25 sweeps 360 * 25 / 100 = 90 degrees, which
        // ends at three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progressPaint)
    }
}

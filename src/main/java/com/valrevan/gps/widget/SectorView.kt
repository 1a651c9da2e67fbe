/*
 * Draws one filled pie wedge in a fixed colour, stretched over the whole view. It redraws whenever
 * either angle changes.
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
 * 自定义扇形View，支持动态设置起始角度和扫过角度
 */
class SectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 扇形的起始角度（单位：度）
    var startAngle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    // 扇形的扫过角度（单位：度）
    var sweepAngle: Float = 360F
        set(value) {
            // Clamped so the wedge never exceeds a full circle, e.g. 400 becomes 360 and -30
            // becomes 0. The start angle is not clamped.
            field = value.coerceIn(0f, 360f)
            invalidate()
        }

    private val arcColor = Color.parseColor("#FF836EFD")
    private val arcBounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {

        color = arcColor
        style = Paint.Style.FILL
    }

    /**
     * 设置扇形角度并绘制扫过扇形
     *
     * @param start 起始角度，0 度表示正右方
     * @param sweep 扫过角度，从起始角度顺时针旋转的角度
     */
    fun setAngles(start: Float, sweep: Float) {
        startAngle = start
        sweepAngle = sweep.coerceIn(0f, 360f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With useCenter true the arc is closed through the centre of arcBounds. A non-square view
        // therefore gives an elliptical wedge.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, paint) // true 表示绘制到中心
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The oval fills the whole view. Until the first size change, arcBounds is empty and
        // nothing visible is drawn.
        arcBounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}

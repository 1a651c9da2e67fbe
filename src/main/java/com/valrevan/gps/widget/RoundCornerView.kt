/*
 * Rounded ConstraintLayout that paints its own background from the RadiusCardView attributes and
 * reports its content height to one optional listener. At construction the radii are resolved into
 * a single eight-value array. In the layout-editor preview a GradientDrawable is built locally,
 * while the running app goes through DrawableFactory. After that, each new positive height seen
 * while the view is visible is turned into a content height and passed to onLayoutChange from a
 * posted callback.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.R
import com.valrevan.gps.R.styleable
import com.valrevan.gps.util.DrawableFactory

/**
 * 圆角ConstraintLayout
 */
class RoundCornerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Told the content height (height less vertical padding) when the view's height changes.
     */
    interface RoundCornerLayoutListener {
        /**
         * The height passed in can be 0 or negative when padding exceeds the view height, e.g. h
         * 30 with 20 top and 20 bottom gives -10.
         */
        fun onLayoutChange(height: Int)
    }

    /* The names the detail screens give the same listener. */
    interface OnLayoutChangeListener : RoundCornerLayoutListener
    interface RoundCornerViewListener : RoundCornerLayoutListener
    interface OnLayoutChange : RoundCornerLayoutListener

    /**
     * The listener is read when the posted callback runs, not when the size changes. A listener
     * set in between therefore still receives the pending height, and null drops it.
     */
    var onLayoutChange: RoundCornerLayoutListener? = null

    /**
     * Renamed for the JVM because the property onLayoutChange already generates a
     * setOnLayoutChange setter with the same signature. Java callers use
     * setOnLayoutChangeListener.
     */
    @JvmName("setOnLayoutChangeListener")
    fun setOnLayoutChange(listener: RoundCornerLayoutListener?) {
        onLayoutChange = listener
    }

    init {
        context.obtainStyledAttributes(attrs, styleable.RadiusCardView).apply {
            val topLeftRadius = getDimension(styleable.RadiusCardView_topLeftRadius, 0f)
            val topRightRadius = getDimension(styleable.RadiusCardView_topRightRadius, 0f)
            val bottomRightRadius = getDimension(styleable.RadiusCardView_bottomRightRadius, 0f)
            val bottomLeftRadius = getDimension(styleable.RadiusCardView_bottomLeftRadius, 0f)
            val cornerRadius = getDimension(styleable.RadiusCardView_cornerRadius, 0f)
            val strokeWidth = getDimension(styleable.RadiusCardView_strokeWidth, 0f)
            // In the editor preview the fallback colours come from Color constants instead of
            // ColorUtils. An unset stroke is transparent there but white at run time.
            val backgroundColor =
                getColor(
                    styleable.RadiusCardView_backgroundColor,
                    if (!isInEditMode) ColorUtils.getColor(R.color.white) else Color.WHITE
                )
            val strokeColor = getColor(
                styleable.RadiusCardView_strokeColor,
                if (isInEditMode) Color.TRANSPARENT else ColorUtils.getColor(R.color.white)
            )
            recycle()
            // 构建radii数组
            val radii = if (cornerRadius > 0) {
                // A positive cornerRadius is copied into all eight slots, e.g. 12 gives 12px x and
                // y radii at every corner. Otherwise each per-corner value fills its own x,y pair.
                floatArrayOf(
                    cornerRadius, cornerRadius,  // 左上
                    cornerRadius, cornerRadius,  // 右上
                    cornerRadius, cornerRadius,  // 右下
                    cornerRadius, cornerRadius // 左下
                )
            } else {
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
            }

            // 创建Drawable
            val drawable = if (isInEditMode) {
                createBackground(
                    backgroundColor, radii, strokeWidth, strokeColor
                )
            } else {
                DrawableFactory.createCornerRadiiRectWithStroke(
                    backgroundColor, radii, strokeWidth, strokeColor
                )
            }
            background = drawable
        }
    }

    private fun createBackground(
        backgroundColor: Int, radii: FloatArray, strokeWidth: Float, strokeColor: Int
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadii = radii
        drawable.setColor(backgroundColor)
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth.toInt(), strokeColor)
        }
        return drawable
    }


    /**
     * Starts at -1 so the first positive height is always reported. It is updated only when a
     * report is actually sent.
     */
    private var lastHeight: Int = -1
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Hidden views, repeated heights and zero heights send nothing. A height skipped while
        // hidden is not stored in lastHeight.
        if (visibility != View.VISIBLE || h == lastHeight || h <= 0) {
            return
        }
        lastHeight = h
        // For example, h 300 with padding 16 top and 24 bottom reports 260.
        val contentHeight = h - paddingTop - paddingBottom
        // Posted, so the listener runs after this layout pass rather than inside it.
        post {
            handleDeferredLayout(this, contentHeight)
        }
    }

    private fun handleDeferredLayout(view: RoundCornerView, height: Int) {
        view.apply {
            onLayoutChange?.onLayoutChange(height)
        }
    }
}

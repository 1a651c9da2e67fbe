/*
 * Rounded NestedScrollView whose background is built once from the RadiusCardView attributes, and
 * which reports its content height to a listener after layout. The listener is stored in
 * layoutListener and typed as RoundCornerView's listener interface, so the same callback object
 * can be given to either widget. Reports come straight from onLayout rather than from a size
 * callback.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.R
import com.valrevan.gps.R.styleable
import com.valrevan.gps.util.DrawableFactory

/**
 * 圆角NestedScrollView
 */
class ScrollCornerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {
    interface ScrollCornerLayoutListener

    var onLayoutChange: ScrollCornerLayoutListener?
        get() = null
        set(value) {
        }

    init {
        // Unset dimensions read as 0 and unset colours as white. All reads happen before recycle
        // returns the array to its pool.
        context.obtainStyledAttributes(attrs, styleable.RadiusCardView).apply {
            val topLeftRadius = getDimension(styleable.RadiusCardView_topLeftRadius, 0f)
            val topRightRadius = getDimension(styleable.RadiusCardView_topRightRadius, 0f)
            val bottomRightRadius = getDimension(styleable.RadiusCardView_bottomRightRadius, 0f)
            val bottomLeftRadius = getDimension(styleable.RadiusCardView_bottomLeftRadius, 0f)
            val cornerRadius = getDimension(styleable.RadiusCardView_cornerRadius, 0f)

            val backgroundColor =
                getColor(styleable.RadiusCardView_backgroundColor, ColorUtils.getColor(R.color.white))
            val strokeWidth = getDimension(styleable.RadiusCardView_strokeWidth, 0f)
            val strokeColor =
                getColor(styleable.RadiusCardView_strokeColor, ColorUtils.getColor(R.color.white))
            recycle()

            // 构建radii数组
            val radii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )

            // A positive cornerRadius takes precedence, and the per-corner values are then
            // ignored.
            background = if (cornerRadius > 0) {
                // 使用单一圆角半径
                DrawableFactory.createRoundedRectWithStroke(
                    backgroundColor,
                    cornerRadius,
                    strokeWidth,
                    strokeColor
                )
            } else {
                // 使用自定义圆角半径
                DrawableFactory.createCornerRadiiRectWithStroke(
                    backgroundColor,
                    radii,
                    strokeWidth,
                    strokeColor
                )
            }
        }
    }

    private var layoutListener: RoundCornerView.RoundCornerLayoutListener? = null

    /** Told the content height (height less vertical padding) when the laid-out size changes. */
    fun setOnLayoutChange(listener: RoundCornerView.RoundCornerLayoutListener?) {
        layoutListener = listener
    }

    /**
     * changed is true when only the position moves, so the listener can receive the same height
     * more than once. It is called synchronously inside the layout pass, and only while the view
     * is VISIBLE.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed && visibility == View.VISIBLE) {
            // b - t is the laid-out height, e.g. t 100 and b 800 with 10 top and 10 bottom padding
            // gives 680.
            layoutListener?.onLayoutChange(b - t - paddingTop - paddingBottom)
        }
    }

}

/*
 * Rounded text view whose background is built once from the RadiusCardView attributes, and whose
 * colours can be switched later at run time. The constructor keeps the layout's stroke width in
 * strokeWidthPx so later stroke changes can reuse it. applyColors and setTextColorAndStroke then
 * change the existing background in place instead of rebuilding it, which only takes effect while
 * that background is a GradientDrawable.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.just.agentweb.R
import com.valrevan.gps.R.styleable
import com.valrevan.gps.util.DrawableFactory

/**
 * 支持实时切换背景色的圆角TextView 背景为GradientDrawable时可以通过setColor动态改变填充色
 */
class RoundCornerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** The stroke width the layout gave, in px; 0 when it gave none. */
    private var strokeWidthPx = 0f

    init {
        context.obtainStyledAttributes(attrs, styleable.RadiusCardView).apply {
            val topLeftRadius = getDimension(styleable.RadiusCardView_topLeftRadius, 0f)
            val topRightRadius = getDimension(styleable.RadiusCardView_topRightRadius, 0f)
            val bottomRightRadius = getDimension(styleable.RadiusCardView_bottomRightRadius, 0f)
            val bottomLeftRadius = getDimension(styleable.RadiusCardView_bottomLeftRadius, 0f)
            val cornerRadius = getDimension(styleable.RadiusCardView_cornerRadius, 0f)
            val backgroundColor =
                getColor(styleable.RadiusCardView_backgroundColor, ColorUtils.getColor(R.color.white))
            val strokeWidth = getDimension(styleable.RadiusCardView_strokeWidth, 0f)
            // Saved here because the TypedArray is recycled below, and the width is still needed
            // after construction.
            strokeWidthPx = strokeWidth
            val strokeColor =
                getColor(styleable.RadiusCardView_strokeColor, ColorUtils.getColor(R.color.white))
            recycle()

            // 创建圆角数组，顺序为：左上、右上、右下、左下
            val radii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,     // 左上角
                topRightRadius,
                topRightRadius,    // 右上角
                bottomRightRadius,
                bottomRightRadius, // 右下角
                bottomLeftRadius,
                bottomLeftRadius   // 左下角
            )

            // A cornerRadius above 0 overrides the four per-corner values. When it is 0 the radii
            // pairs are used, so a view with no attributes gets square corners, a white fill and a
            // stroke width of 0.
            if (cornerRadius > 0) {
                background = DrawableFactory.createRoundedRectWithStroke(
                    backgroundColor,
                    cornerRadius,
                    strokeWidth,
                    strokeColor
                )
            } else {
                background = DrawableFactory.createCornerRadiiRectWithStroke(
                    backgroundColor,
                    radii,
                    strokeWidth,
                    strokeColor
                )
            }
        }
    }

    /**
     * 实时切换背景色和文字颜色
     */
    fun applyColors(backgroundColor: Int, textColor: Int) {
        // 背景为GradientDrawable时修改填充色
        (background as? GradientDrawable)?.setColor(backgroundColor)
        // If the background is not a GradientDrawable, the fill is left as it was and only the
        // text colour changes. No new drawable is created.
        setTextColor(textColor)
    }

    /**
     * Sets the text colour and the background's stroke colour (the layout's stroke width, 1dp when
     * it gave none).
     */
    fun setTextColorAndStroke(textColor: Int, strokeColor: Int) {
        setTextColor(textColor)
        // The width is truncated to whole pixels, so a layout stroke of 2.5px gives 2. A width of
        // 0 falls back to 1dp, which is 3px at density 3. The stroke is reapplied only when the
        // background is a GradientDrawable.
        val width = if (strokeWidthPx > 0) strokeWidthPx.toInt() else SizeUtils.dp2px(1f)
        (background as? GradientDrawable)?.setStroke(width, strokeColor)
    }
}

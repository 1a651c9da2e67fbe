/*
 * Gives an image view a rounded, filled and optionally stroked background, built once from the
 * RadiusCardView attributes when the view is inflated. The constructor reads four per-corner
 * radii, a uniform cornerRadius, a fill colour, a stroke width and a stroke colour, then recycles
 * the attribute array. It then hands these values to one of two DrawableFactory builders, and
 * nothing in the class changes the background afterwards.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.R
import com.valrevan.gps.R.styleable
import com.valrevan.gps.util.DrawableFactory

/**
 * 圆角ImageView 使用DrawableFactory创建drawable 支持单独设置四个角的圆角半径 支持背景色和描边
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        // Unset dimensions read as 0 and unset colours fall back to white. Every read happens
        // before recycle, because the TypedArray goes back to its pool and must not be used after
        // that.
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
            // A positive cornerRadius wins and the per-corner radii array is ignored, e.g.
            // cornerRadius 8 with topLeftRadius 20 gives four 8px corners. Otherwise radii holds
            // x,y pairs in GradientDrawable corner order, so a view with all corners at zero has
            // square edges.
            if (cornerRadius > 0) {
                background = DrawableFactory.createRoundedRectWithStroke(
                    backgroundColor,
                    cornerRadius,
                    strokeWidth,
                    strokeColor
                )
            } else {
                background = DrawableFactory.createCornerRadiiRectWithStroke(backgroundColor, radii, strokeWidth, strokeColor)
            }
        }
    }
}

package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The avatar row of a profile form: the label given as the layout's android:text and the round
 * image that the screen loads into imageView.
 */
class HeaderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val imageView: ImageView = RoundedImageView(context).apply {
        isOval = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val titleView = TextView(context)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            titleView.text = getText(0)
            recycle()
        }
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(imageView, LayoutParams(size, size))
    }
}

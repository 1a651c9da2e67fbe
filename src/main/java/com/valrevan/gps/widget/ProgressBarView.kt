package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The horizontal bar of the recording player: progress out of max.
 */
class ProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)

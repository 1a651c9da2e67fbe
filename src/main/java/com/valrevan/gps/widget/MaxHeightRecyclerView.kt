package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose height stops at a limit; past it the items scroll. With no limit set it
 * measures as a plain RecyclerView.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var maxHeightLimit = 0

    fun setMaxHeightLimit(maxHeight: Int) {
        maxHeightLimit = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val limited = if (maxHeightLimit > 0) MeasureSpec.makeMeasureSpec(maxHeightLimit, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, limited)
    }
}

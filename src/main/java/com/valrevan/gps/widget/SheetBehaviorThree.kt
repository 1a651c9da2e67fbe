package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A bottom sheet with three stops: collapsed at the peek height, the middle height
 * (STATE_HALF_EXPANDED) and expanded.
 */
class SheetBehaviorThree<V : View> : com.google.android.material.bottomsheet.BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var middleHeight = 0
    private var parentHeight = 0

    /**
     * The sheet reports its height while this behaviour lays it out, before the stops are placed: the middle stop is
     * applied at once, so the sheet stops at its new height in the same layout, not one layout late.
     */
    fun setMiddleHeight(height: Int) {
        middleHeight = height
        applyMiddleHeight()
    }

    /**
     * The middle stop is kept as a share of the parent's height, which is known only here.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parentHeight = parent.height
        applyMiddleHeight()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun applyMiddleHeight() {
        if (middleHeight > 0 && parentHeight > middleHeight) {
            isFitToContents = false
            halfExpandedRatio = middleHeight / parentHeight.toFloat()
        }
    }

    abstract class BottomSheetCallback : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback()

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): SheetBehaviorThree<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? SheetBehaviorThree<V>
                ?: throw IllegalArgumentException("The view is not associated with SheetBehaviorThree")
        }
    }
}

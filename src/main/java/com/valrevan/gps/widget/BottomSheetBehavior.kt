package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * The material bottom sheet behaviour, which also tells how much of the sheet is on screen and
 * how tall its parent is. Layouts name it in app:layout_behavior.
 */
class BottomSheetBehavior<V : View> : com.google.android.material.bottomsheet.BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var parentHeight = 0
    private var sheet: WeakReference<V>? = null
    private var sheetHeight = -1
    private var maxHeight = -1

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        parentHeight = parent.height
        sheet = WeakReference(child)
        return handled
    }

    /**
     * 0 before the first layout.
     */
    fun getParentHeight(): Int = parentHeight

    /**
     * The part of the sheet above the parent's bottom edge, at most the height given through
     * setSheetHeight; -1 before the first layout.
     */
    fun getVisibleHeight(): Int {
        val view = sheet?.get() ?: return -1
        val visible = parentHeight - view.top
        return if (sheetHeight > 0) minOf(visible, sheetHeight) else visible
    }

    /**
     * The sheet's own laid-out height, as the screens report it when the sheet's content changes.
     */
    fun setSheetHeight(height: Int) {
        sheetHeight = height
    }

    /**
     * The sheet is measured at most this tall (the material 1.4 behaviour has no such limit); -1 for none.
     */
    fun setMaxHeight(height: Int) {
        maxHeight = height
        sheet?.get()?.requestLayout()
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout, child: V, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ): Boolean {
        if (maxHeight <= 0) return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams
        val widthSpec = ViewGroup.getChildMeasureSpec(
            parentWidthMeasureSpec, parent.paddingLeft + parent.paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, lp.width
        )
        val available = View.MeasureSpec.getSize(parentHeightMeasureSpec) - heightUsed
        child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(minOf(maxHeight, available), View.MeasureSpec.AT_MOST))
        return true
    }

    abstract class BottomSheetCallback : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /**
         * The behaviour of a CoordinatorLayout child; it throws when the child has none of this type.
         */
        @JvmStatic
        fun <V : View> from(view: V): BottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? BottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
    }
}

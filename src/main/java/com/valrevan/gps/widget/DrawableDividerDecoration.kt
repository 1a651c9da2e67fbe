/*
 * Draws the divider_vertical_line drawable under every item except the last. getItemOffsets
 * reserves a gap as tall as the drawable's intrinsic height, with a minimum of 1. onDraw sets the
 * drawable's bounds to fill that gap across the parent's width minus its padding.
 */
package com.valrevan.gps.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gps.R

class DrawableDividerDecoration : RecyclerView.ItemDecoration() {

    val divider: Drawable = ResourceUtils.getDrawable(R.drawable.divider_vertical_line)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childLayoutPosition = parent.getChildAdapterPosition(view)
        if (childLayoutPosition < state.itemCount - 1) {
            // The minimum of 1 keeps a visible gap for drawables with no intrinsic height, such as
            // a plain ColorDrawable, which reports -1.
            outRect.bottom = divider.intrinsicHeight.coerceAtLeast(1)
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This holds the last adapter index, not a count. Children at or beyond it get no divider,
        // and neither do children with a negative adapter position.
        val itemCount = state.itemCount - 1
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (childAdapterPosition < 0 || childAdapterPosition >= itemCount) continue
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + layoutParams.bottomMargin
            // This uses the same height rule as getItemOffsets, so the drawing fills exactly the
            // reserved gap.
            val bottom = top + divider.intrinsicHeight.coerceAtLeast(1)
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            divider.draw(canvas)
        }

    }
}

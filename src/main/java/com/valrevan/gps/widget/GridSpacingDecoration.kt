/*
 * Sets insets for items in a GridLayoutManager so that spacing between columns stays even. The
 * outermost columns get sidePadding on their outer edge, and every row after the first gets
 * linePadding above it. Any other layout manager makes the cast fail with a ClassCastException.
 */
package com.valrevan.gps.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    var itemGap: Int,
    private val sidePadding: Int,
    private val linePadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as ones being removed, keep the offsets the
        // superclass set.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val spanSizeLookup = layoutManager.spanSizeLookup
        val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
        outRect.left = if (spanIndex == 0) {
            sidePadding
        } else {
            // Inner edges split itemGap so that each adjacent pair sums to it. For example, with
            // spanCount=3 and itemGap=30, span 0 gets right 20, span 1 gets left 10 and right 10,
            // and span 2 gets left 20.
            itemGap * spanIndex / spanCount
        }
        outRect.right = if (spanIndex == spanCount - 1) {
            sidePadding
        } else {
            itemGap - (spanIndex + 1) * itemGap / spanCount
        }
        var spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
        // The first row gets no gap above it.
        outRect.top = if (spanGroupIndex == 0) {
            0
        } else {
            linePadding
        }
    }
}

/*
 * Sets item insets for a grid list. Outer columns get sideSpacing, and `spacing` is split between
 * neighbouring columns so that every inner gap equals `spacing`. Full-span items from a
 * MultiTypeListAdapter get only side insets. The load-more row gets none. Column indices come from
 * the GridLayoutManager's SpanSizeLookup, and topBottomSpacing is applied only once between rows.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.MultiTypeListAdapter
import com.valrevan.gps.base.list.loadmore.LoadMoreAdapter

class GridItemDecoration(
    context: Context,
    private val spanCount: Int,
    private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_12),
    private val sideSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_12),
    private val topBottomSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_12),
) : RecyclerView.ItemDecoration() {
    /**
     * Returns false for adapters other than MultiTypeListAdapter and for null items.
     */
    private fun isFullSpan(adapter: RecyclerView.Adapter<*>, position: Int): Boolean =
        if (adapter is MultiTypeListAdapter) adapter.getItemAt(position)?.isFullSpan() == true else false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Assumes a GridLayoutManager and a MultiTypeListAdapter; any other type throws ClassCastException.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val adapter = parent.adapter as MultiTypeListAdapter
        // The super call has already zeroed outRect, so the load-more row keeps no insets.
        if (adapter is LoadMoreAdapter
            && adapter.isLoadMorePosition(position)
        ) return

        if (!isFullSpan(adapter, position)) {
            // For an item spanning several columns, this is the column it starts in.
            val columnIndex =
                layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            // Example with spanCount 3, spacing 12 and sideSpacing 12: column 0 gets 12/8, column
            // 1 gets 4/4, and column 2 gets 8/12. Each inner gap is 8+4 = 12.
            outRect.left =
                if (columnIndex == 0) sideSpacing else spacing * columnIndex / spanCount
            outRect.right =
                if (columnIndex == spanCount - 1) sideSpacing else spacing - (columnIndex + 1) * spacing / spanCount
        } else {
            outRect.left = sideSpacing
            outRect.right = sideSpacing
        }

        // Top spacing goes to position 0, and to positions below spanCount when item 0 does not
        // report isFullSpan.
        if (position == 0
            || position < spanCount && !isFullSpan(adapter, 0)
        ) {
            outRect.top = topBottomSpacing
        }
        // Every other item gets a bottom inset, while top is set only on the first row, so rows
        // are separated by a single topBottomSpacing.
        outRect.bottom = topBottomSpacing
    }
}

package com.valrevan.gps.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * The same space around every item; the four values are in dp.
 */
class SpaceItemDecoration(left: Int, top: Int, right: Int, bottom: Int) : RecyclerView.ItemDecoration() {
    /** A horizontal row's gap: space dp after every item. */
    constructor(space: Int) : this(0, 0, space, 0)

    private val leftSpace = SizeUtils.dp2px(left.toFloat())
    private val topSpace = SizeUtils.dp2px(top.toFloat())
    private val rightSpace = SizeUtils.dp2px(right.toFloat())
    private val bottomSpace = SizeUtils.dp2px(bottom.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(leftSpace, topSpace, rightSpace, bottomSpace)
    }
}

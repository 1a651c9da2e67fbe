/*
 * Adds vertical space between RecyclerView items and paints a solid coloured line in each gap.
 * getItemOffsets puts topSpace above the first item, itemSpace below every item except the last,
 * and bottomSpace below the last. onDraw fills a bar dividerHeight tall inside each itemSpace gap,
 * inset by the parent's padding plus the decoration's own paddingLeft and paddingRight.
 */
package com.valrevan.gps.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ColorDividerDecoration @JvmOverloads constructor(
    val dividerHeight: Int,
    @ColorInt val dividerColor: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val itemSpace: Int,
    val topSpace: Int,
    val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The paint colour is set once from dividerColor when the decoration is built.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    //设置item上下左右的偏移量
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childLayoutPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (childLayoutPosition == 0) outRect.top = topSpace
        // When a list has one item, that item gets both topSpace and bottomSpace.
        if (childLayoutPosition < itemCount - 1) outRect.bottom = itemSpace
        else outRect.bottom = bottomSpace
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val left = paddingLeft + parent.paddingLeft
        val right = parent.width - parent.paddingRight - paddingRight
        // The last adapter item gets no line below it.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            //分割线范围和Item对齐

            val params = child.layoutParams as RecyclerView.LayoutParams
            var top = child.bottom + params.bottomMargin
            //居中
            top += (itemSpace - dividerHeight) / 2
            val bottom = top + dividerHeight
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}

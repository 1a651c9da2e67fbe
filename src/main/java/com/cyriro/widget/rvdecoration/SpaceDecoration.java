/*
 * Adds even spacing around items in linear, grid and staggered-grid RecyclerViews. It splits the
 * parent's width, or its height when scrolling horizontally, so that every column ends up the same
 * size. Headers and footers of a BaseQuickAdapter are left out unless applyToHeaderFooter is set.
 * When set, they get only edge and top spacing.
 */
package com.cyriro.widget.rvdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The item decoration for add space between items.
 * If you have headers or footers && you want them to get space too, you will have to set applyToHeaderFooter to true.
 **/
public class SpaceDecoration extends RecyclerView.ItemDecoration{

    /**
     * Gap in pixels, used between items and, depending on the flags below, at the outer edges.
     */
    public int spacing;
    /**
     * When true, the first and last columns also get spacing on their outer side.
     */
    public boolean includeEdge;
    /**
     * When true, items in the first row get spacing above them.
     */
    public boolean includeTop;
    public boolean applyToHeaderFooter;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // May be NO_POSITION (-1) while an item is being removed; that value fails the range check
        // below and is handled like a header or footer.
        int position = parent.getChildAdapterPosition(view);
        int topCount = 0;
        int bottomCount = 0;
        // Only a BaseQuickAdapter reports header and footer counts; any other adapter keeps both
        // at zero, so every position counts as a normal item.
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            topCount = ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
            bottomCount = ((BaseQuickAdapter) parent.getAdapter()).getFooterLayoutCount();
        }
        int orientation = 0;
        int spanIndex = 0;
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean isStaggeredGrid = layoutManager instanceof StaggeredGridLayoutManager;
        if (isStaggeredGrid) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            orientation = staggeredGridLayoutManager.getOrientation();
            spanCount = staggeredGridLayoutManager.getSpanCount();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = layoutParams.getSpanIndex();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            orientation = gridLayoutManager.getOrientation();
            spanCount = gridLayoutManager.getSpanCount();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = layoutParams.getSpanIndex();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // A linear list is handled as a one-column grid with spanIndex 0.
            spanCount = 1;
        }
        // if the item is not header or footer, will set the space
        if (position >= topCount && position < parent.getAdapter().getItemCount() - bottomCount){
            if (orientation == RecyclerView.VERTICAL) {
                // eachWidth is the width left to an item once all gaps are removed; columnWidth is
                // the slot RecyclerView gives each column. With width 300, 3 spans, spacing 10 and
                // includeEdge, eachWidth is (300-40)/3 ≈ 86.67 and columnWidth is 100.
                final float eachWidth = (parent.getWidth() - (spacing * (includeEdge ? (spanCount + 1) : (spanCount - 1)))) / (float) spanCount;
                final float columnWidth = parent.getWidth() / (float) spanCount;
                // Left and right are chosen so that left plus right plus eachWidth fills
                // columnWidth. Continuing the example, spans 0, 1 and 2 get left ≈ 10, 6, 3 and
                // right ≈ 3, 7, 10 after int truncation. That gives 10 at both edges and about 10
                // between columns.
                outRect.left = (int) ((includeEdge ? spacing : 0) + ((spacing + eachWidth) * spanIndex) - (spanIndex * columnWidth));
                outRect.right = (int) (columnWidth - outRect.left - eachWidth);
                // position minus topCount is the item's index among data items, so only the first
                // spanCount items, the first row, get top spacing.
                if (position - topCount < spanCount && includeTop) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Horizontal mirror of the branch above: height is split instead of width, and
                // top/bottom take the roles of left/right.
                final float eachWidth = (parent.getHeight() - (spacing * (includeEdge ? (spanCount + 1) : (spanCount - 1)))) / (float) spanCount;
                final float columnWidth = parent.getHeight() / (float) spanCount;
                outRect.top = (int) ((includeEdge ? spacing : 0) + ((spacing + eachWidth) * spanIndex) - (spanIndex * columnWidth));
                outRect.bottom = (int) (columnWidth - outRect.top - eachWidth);
                if (position - topCount < spanCount && includeTop) {
                    outRect.left = spacing;
                }
                outRect.right = spacing;
            }
        } else {
            // Headers and footers get no span math, only the edge and top margins the flags allow.
            if (applyToHeaderFooter) {
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.left = includeEdge ? spacing : 0;
                    outRect.right = includeEdge ? spacing : 0;
                    outRect.top = includeTop ? spacing : 0;
                } else {
                    outRect.bottom = includeEdge ? spacing : 0;
                    outRect.top = includeEdge ? spacing : 0;
                    outRect.left = includeTop ? spacing : 0;
                }
            }
        }
    }

}

/*
 * Item spacing for a RecyclerView. Every item gets sideSpacing on its left and right, and every
 * item except the last gets bottomSpacing below it. Constructor arguments are in dp and are
 * converted to pixels once; the one-argument form leaves sideSpacing at 0.
 */
package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpacing, sideSpacing;

    public GridSpaceDecoration(int spacing) {
        this.bottomSpacing = SizeUtils.dp2px(spacing);
    }

    public GridSpaceDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = SizeUtils.dp2px(bottomSpacing);
        this.sideSpacing = SizeUtils.dp2px(sideSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(itemView);
        int itemCount = parent.getAdapter().getItemCount();
        outRect.left = outRect.right = sideSpacing;
        // The last adapter position is itemCount - 1; with 5 items, only position 4 gets no bottom
        // gap.
        if (index == itemCount - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = bottomSpacing;
        }
    }
}

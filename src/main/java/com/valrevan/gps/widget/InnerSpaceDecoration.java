/*
 * Horizontal spacing for a RecyclerView row. The first item gets outerSpacing on its left and the
 * last gets it on its right. Each side between two items gets half of innerSpacing, so neighbours
 * add up to one full gap. Values are given in dp.
 */
package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class InnerSpaceDecoration extends RecyclerView.ItemDecoration {
    public int innerSpacing, outerSpacing;

    public InnerSpaceDecoration(int spacing) {
        this.innerSpacing = SizeUtils.dp2px(spacing);
        this.outerSpacing = SizeUtils.dp2px(spacing);
    }

    public InnerSpaceDecoration(int inner, int outer) {
        this.innerSpacing = SizeUtils.dp2px(inner);
        this.outerSpacing = SizeUtils.dp2px(outer);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(itemView);
        int itemCount = parent.getAdapter().getItemCount();
        // Index 0 is checked first, so a single-item list gets outerSpacing on the left and
        // innerSpacing/2 on the right. Halving is integer division: an inner spacing of 9 px gives
        // 4 + 4 = 8 px between items.
        if (index == 0) {
            outRect.left = outerSpacing;
            outRect.right = innerSpacing / 2;
        } else if (index == itemCount - 1) {
            outRect.left = innerSpacing / 2;
            outRect.right = outerSpacing;
        } else {
            outRect.left = innerSpacing / 2;
            outRect.right = innerSpacing / 2;
        }
    }
}

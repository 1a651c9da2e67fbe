/*
 * Adds topSpacing, dp converted to pixels, above the item at adapter position 1 only; every other
 * position gets a top offset of 0.
 */
package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class TopSpaceDecoration extends RecyclerView.ItemDecoration {
    public int topSpacing;

    public TopSpaceDecoration(int spacing) {
        this.topSpacing = SizeUtils.dp2px(spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(itemView);
        int itemCount = parent.getAdapter().getItemCount();
        // The check is for position 1, so the item at position 0 gets no top gap.
        if (index == 1) {
            outRect.top = topSpacing;
        } else {
            outRect.top = 0;
        }
    }
}

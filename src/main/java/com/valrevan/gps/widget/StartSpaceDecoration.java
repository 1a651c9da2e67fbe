/*
 * Puts spacing, given in dp, to the left of every RecyclerView item except the one at adapter
 * position 0, so gaps appear only between items in a horizontal row.
 */
package com.valrevan.gps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class StartSpaceDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public StartSpaceDecoration(int spacing) {
        this.spacing = SizeUtils.dp2px(spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(itemView);
        int itemCount = parent.getAdapter().getItemCount();
        if (index == 0) {
            // Position 0 returns without touching outRect, keeping the offsets it was passed.
            return;
        } else {
            outRect.left = spacing;
        }
    }
}

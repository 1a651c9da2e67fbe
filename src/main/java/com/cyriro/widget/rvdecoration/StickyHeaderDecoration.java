/*
 * Draws section headers over a RecyclerView and keeps the current section's header pinned at the
 * top until the next section's header pushes it off. A StickyHeaderAdapter groups items by header
 * id; the first item of each group gets room for its header in getItemOffsets unless headers are
 * inline. Header views are created, bound, measured and laid out once per id, then cached in
 * viewHolderCache. With a BaseQuickAdapter and adapterIncludesHeaders false, its header and footer
 * rows are skipped and positions are shifted to data indexes before reaching the
 * StickyHeaderAdapter.
 */
package com.cyriro.widget.rvdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public StickyHeaderAdapter adapter;
    // set to false when used with BaseQuickAdapter, so its header and footer views are skipped
    public boolean adapterIncludesHeaders;
    // if inlineHeader is true, the header will not take up space.
    public boolean inlineHeader;
    /**
     * Header view holders keyed by header id; getHeaderViewHolder fills it and never evicts
     * entries.
     */
    public Map<Long, RecyclerView.ViewHolder> viewHolderCache;

    /**
     * A cached holder is returned as is, without being bound again for the new position, so each
     * header id is bound only for the first position that asked for it.
     */
    public final RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int adapterPosition) {
        long headerId = adapter.getHeaderId(adapterPosition);
        if (viewHolderCache.containsKey(headerId)) {
            return viewHolderCache.get(headerId);
        } else {
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent);
            View header = viewHolder.itemView;

            //noinspection unchecked
            adapter.bindViewHolder(viewHolder, adapterPosition);

            // Width is fixed to the parent's measured width and height is left unspecified, so the
            // header takes its natural height. getChildMeasureSpec then subtracts the parent's
            // padding and applies the header's own layout params.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            // The header is never added to the RecyclerView, so it is laid out by hand here so
            // that getHeight and draw work.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            viewHolderCache.put(headerId, viewHolder);

            return viewHolder;
        }
    }

    public final int getHeaderHeight(View view) {
        // Inline headers report 0, so no space is reserved for them and they are drawn over the
        // first item of their group.
        return inlineHeader ? 0 : view.getHeight();
    }

    /**
     * Places the header just above firstView, at its y minus the header height. Only the topmost
     * header (orderInScreen 0) gets the sticky handling. It scans the following children for the
     * first one with a different header id. If that child is closer than this header's height plus
     * the next header's height, it returns the negative difference so the header is pushed up.
     * Example: header 40, next child at y 60, next header 40 gives 60-80 = -20. Otherwise the
     * value is clamped to at least 0, which pins the header at the top.
     */
    public final int getHeaderTranslationY(RecyclerView parent, View firstView, View header, int firstChildAdapterPosition, int orderInScreen) {
        int translationY = ((int) firstView.getY()) - getHeaderHeight(header);
        if (orderInScreen == 0) {
            int count = parent.getChildCount();
            long currentId = adapter.getHeaderId(firstChildAdapterPosition);
            // find next view with header and compute the offscreen push if needed
            for (int i = 1; i < count; i++) {
                View view = parent.getChildAt(i);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (!adapterIncludesHeaders && parent.getAdapter() instanceof BaseQuickAdapter) {
                    int headerCount = ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
                    int itemCount = ((BaseQuickAdapter) parent.getAdapter()).getData().size();
                    if (childAdapterPosition < headerCount || childAdapterPosition >= headerCount + itemCount) {
                        continue;
                    }
                    childAdapterPosition = childAdapterPosition - headerCount;
                }
                long headerId = adapter.getHeaderId(childAdapterPosition);
                if (headerId != currentId) {
                    View next = parent.getChildAt(i);
                    int offset = ((int) next.getY()) - (getHeaderHeight(header) + getHeaderViewHolder(parent, childAdapterPosition).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    } else {
                        break;
                    }
                }
            }
            return Math.max(0, translationY);
        }
        return translationY;
    }

    public final boolean hasHeader(int adapterPosition) {
        // A header id of -1 means the item has no header.
        return adapter.getHeaderId(adapterPosition) != -1;
    }

    public final boolean isFirstInGroup(int adapterPosition) {
        // Position 0 always starts a group; any other position starts one when its header id
        // differs from the previous position's.
        if (adapterPosition == 0) {
            return true;
        } else {
            long headerId = adapter.getHeaderId(adapterPosition);
            long preHeaderId = adapter.getHeaderId(adapterPosition - 1);
            return headerId != preHeaderId;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPos = parent.getChildAdapterPosition(view);
        if (!adapterIncludesHeaders && parent.getAdapter() instanceof BaseQuickAdapter) {
            int headerCount = ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
            ((BaseQuickAdapter) parent.getAdapter()).getFooterLayoutCount();
            int itemCount = ((BaseQuickAdapter) parent.getAdapter()).getData().size();
            // BaseQuickAdapter header and footer rows return without touching outRect and keep no
            // sticky-header offset.
            if (adapterPos < headerCount || adapterPos >= headerCount + itemCount) {
                return;
            }
            if (adapterPos >= headerCount) {
                adapterPos = adapterPos - headerCount;
            }
        }
        // Only the first item of a group reserves space, equal to the header's height, above
        // itself.
        if (adapterPos != RecyclerView.NO_POSITION && hasHeader(adapterPos) && isFirstInGroup(adapterPos)) {
            outRect.set(0, getHeaderHeight(getHeaderViewHolder(parent, adapterPos).itemView), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int count = parent.getChildCount();
        long prevGroupId = -1;
        // Children are walked in layout order. prevGroupId makes sure each group's header is drawn
        // once, at its first visible child.
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (!adapterIncludesHeaders && parent.getAdapter() instanceof BaseQuickAdapter) {
                int headerCount = ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
                ((BaseQuickAdapter) parent.getAdapter()).getFooterLayoutCount();
                int itemCount = ((BaseQuickAdapter) parent.getAdapter()).getData().size();
                if (adapterPos < headerCount || adapterPos >= headerCount + itemCount) {
                    continue;
                }
                if (adapterPos >= headerCount) {
                    adapterPos = adapterPos - headerCount;
                }
            }
            if (adapterPos != RecyclerView.NO_POSITION && hasHeader(adapterPos)) {
                long groupId = adapter.getHeaderId(adapterPos);
                if (groupId != prevGroupId) {
                    prevGroupId = groupId;
                    View header = getHeaderViewHolder(parent, adapterPos).itemView;
                    
                    // The canvas is moved to the child's left edge and the computed top, and
                    // save/restore keeps that shift from affecting later drawing.
                    c.save();
                    final int left = child.getLeft();
                    final int top = getHeaderTranslationY(parent, child, header, adapterPos, layoutPos);
                    c.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(c);
                    c.restore();
                }
            }
        }
    }

    /**
     * Positions passed to this interface are data indexes when the BaseQuickAdapter shift applies,
     * and adapter positions otherwise. Returning -1 from getHeaderId marks an item with no header.
     */
    public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

        /**
         * Returns the header id for the item at the given position.
         *
         * @param position the item position
         * @return the header id
         */
        long getHeaderId(int position);

        /**
         * Creates a new header ViewHolder.
         *
         * @param parent the header's view parent
         * @return a view holder for the created view
         */
        T createViewHolder(ViewGroup parent);

        /**
         * Updates the header view to reflect the header data for the given position
         *
         * @param viewHolder the header view holder
         * @param position the header's item position
         */
        void bindViewHolder(T viewHolder, int position);

    }
}

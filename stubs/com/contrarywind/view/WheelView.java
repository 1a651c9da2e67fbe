// Stand-in for contrarywind WheelView's WheelView (com.contrarywind, not served here): a wheel of the adapter's items, handed on to
// android's NumberPicker. Text size is in sp; a divider colour with no alpha hides the divider (Android 10+);
// the visible item count is kept (NumberPicker shows three).
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends NumberPicker {
    private WheelAdapter<?> adapter;
    private int currentItem;
    private int itemsVisibleCount = 3;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) labels[i] = String.valueOf(adapter.getItem(i));
            setDisplayedValues(labels);
        }
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return adapter == null ? currentItem : getValue();
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        if (adapter != null) setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    @Override
    public void setTextSize(float sizeSp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        }
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
    }

    public void setDividerColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (color >>> 24) == 0) setSelectionDividerHeight(0);
    }
}

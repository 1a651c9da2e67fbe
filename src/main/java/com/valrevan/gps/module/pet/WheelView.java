package com.valrevan.gps.module.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of the adapter's items, one of them current (0-based). The platform's NumberPicker does the scrolling.
 */
public class WheelView extends NumberPicker {

    private BaseWheelAdapter viewAdapter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public BaseWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** Shows the adapter's items; the current item stays where it was when the new items still hold it. */
    public void setViewAdapter(BaseWheelAdapter adapter) {
        viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(count - 1, 0));
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) values[i] = String.valueOf(adapter.getItem(i));
        setDisplayedValues(values);
        setValue(Math.min(current, getMaxValue()));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}

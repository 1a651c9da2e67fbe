/*
 * Supplies wheel entries for the inclusive range minValue..maxValue, turning an index into
 * minValue plus that index as text.
 */
package com.valrevan.gps.module.pet;

import android.content.Context;

public class NumericWheelAdapter extends BaseWheelAdapter {

    // 值的最小值和最大值
    public int minValue;
    public int maxValue;
    public String format;



    public NumericWheelAdapter(Context context) {
        this(context, 0, 9);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }


    @Override
    public CharSequence getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // Example: format "%02d", minValue 0, index 5 gives "05"; a null format gives "5" from
            // Integer.toString.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included, so the default 0..9 gives 10 items.
        return maxValue - minValue + 1;
    }
}

/*
 * Supplies wheel entries for the inclusive range minValue..maxValue, showing each value as a
 * localized month name or, with showNumbers set, as plain digits. getItemsCount sizes the range
 * and getItem maps an index to minValue plus that index. The format field is stored but neither
 * method reads it.
 */
package com.valrevan.gps.module.pet;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

public class MonthWheelAdapter extends BaseWheelAdapter {

    // 月份的最小值和最大值
    public int minValue;
    public int maxValue;
    public String format;


    /**
     * Defaults to the range 0..9.
     */
    public MonthWheelAdapter(Context context) {
        this(context, 0, 9);
    }

    public boolean showNumbers = false; // 是否显示数字

    public MonthWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * This and the shorter constructors leave showNumbers false, so they always produce month
     * names.
     */
    public MonthWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public MonthWheelAdapter(Context context, int minValue, int maxValue, String format, boolean showNumbers) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.showNumbers = showNumbers;
    }

    @Override
    public CharSequence getItem(int index) {
        // Example with range 1..12: index 0 gives value 1, the info1047 string. Index 11 gives 12,
        // the info1058 string. Index 12 or −1 returns null.
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            if (showNumbers) {
                return value + ""; // 显示数字
            } else {
                return getMonthName(value); // 显示月份
            }
        }
        return null;
    }

    /**
     * Values 1 to 12 each map to their own string resource; any other value returns an empty
     * string.
     */
    public final String getMonthName(int month) {
        switch (month) {
            case 1:
                return StringUtils.getString(R.string.info1047);
            case 2:
                return StringUtils.getString(R.string.info1048);
            case 3:
                return StringUtils.getString(R.string.info1049);
            case 4:
                return StringUtils.getString(R.string.info1050);
            case 5:
                return StringUtils.getString(R.string.info1051);
            case 6:
                return StringUtils.getString(R.string.info1052);
            case 7:
                return StringUtils.getString(R.string.info1053);
            case 8:
                return StringUtils.getString(R.string.info1054);
            case 9:
                return StringUtils.getString(R.string.info1055);
            case 10:
                return StringUtils.getString(R.string.info1056);
            case 11:
                return StringUtils.getString(R.string.info1057);
            case 12:
                return  StringUtils.getString(R.string.info1058);
            default:
                return "";
        }
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive: 1..12 gives 12. If maxValue is below minValue the count is zero
        // or negative, and getItem then returns null for every index.
        return maxValue - minValue + 1;
    }
}

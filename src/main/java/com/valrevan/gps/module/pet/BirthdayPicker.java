/*
 * Links three WheelViews so that the month wheel depends on the year and the day wheel depends on
 * both. Each wheel stores only a 0-based position; the real value is that position plus the first
 * value shown. That first value is the min calendar's month or day only in the min year, or the
 * min year and month, and 1 otherwise. Changing the year rebuilds the months and then the days,
 * and changing the month rebuilds the days; each rebuild tries to keep the same real value
 * selected.
 */
package com.valrevan.gps.module.pet;

import android.view.View;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.valrevan.gps.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The year, month and day wheels (ids year, month, day) inside a view, kept between the config's min and max
 * calendars. Months show as names, or as numbers when showMonthNumbers is set. Dates read and write as "yyyy-MM-dd".
 */
public class BirthdayPicker {

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final PickerConfig config;
    private final boolean showMonthNumbers;

    public BirthdayPicker(View view, PickerConfig config, boolean showMonthNumbers) {
        this.config = config;
        this.showMonthNumbers = showMonthNumbers;
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        for (WheelView wheel : new WheelView[]{year, month, day}) {
            wheel.setWrapSelectorWheel(config.cyclic);
        }
        // Position 0 is the min year, so with a min year of 2000, position 5 means 2005.
        year.setViewAdapter(new NumericWheelAdapter(view.getContext(), config.mMinCalendar.year, config.mMaxCalendar.year));
        year.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonths());
        month.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateMonths();
    }

    private int selectedYear() {
        return config.mMinCalendar.year + year.getCurrentItem();
    }

    private int firstMonth() {
        // Only the min year starts at the min month. A min date of 2000-03-15 makes 2000 start at
        // March and 2001 at January.
        return selectedYear() == config.mMinCalendar.year ? config.mMinCalendar.month : 1;
    }

    private int selectedMonth() {
        return firstMonth() + month.getCurrentItem();
    }

    private int firstDay() {
        WheelCalendar min = config.mMinCalendar;
        return selectedYear() == min.year && selectedMonth() == min.month ? min.day : 1;
    }

    private void updateMonths() {
        // Only the max year stops at the max month; every other year runs to 12.
        int last = selectedYear() == config.mMaxCalendar.year ? config.mMaxCalendar.month : 12;
        // The month is read before the adapter changes, and its position is then recomputed
        // against the first month. A month before the first month clamps to position 0: keep 2
        // with a first month of 3 gives position 0.
        int keep = selectedMonth();
        month.setViewAdapter(new MonthWheelAdapter(month.getContext(), firstMonth(), last, null, showMonthNumbers));
        month.setCurrentItem(Math.max(keep - firstMonth(), 0));
        updateDays();
    }

    private void updateDays() {
        WheelCalendar max = config.mMaxCalendar;
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the -1. Day 1 keeps the set from rolling into the
        // next month, as day 31 would for February.
        calendar.set(selectedYear(), selectedMonth() - 1, 1);
        // getActualMaximum gives the month's length, such as 29 for February 2024. In the max year
        // and month, the max day ends the wheel instead.
        int last = selectedYear() == max.year && selectedMonth() == max.month ? max.day : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // This is the same keep-then-clamp as for months, so a selected day 31 lands on the last
        // day when the new month is shorter.
        int keep = firstDay() + day.getCurrentItem();
        day.setViewAdapter(new NumericWheelAdapter(day.getContext(), firstDay(), last, "%02d"));
        day.setCurrentItem(Math.max(keep - firstDay(), 0));
    }

    /** Moves the wheels to a "yyyy-MM-dd" date (a time after it is ignored); other text leaves them where they are. */
    public void setDate(String date) {
        // Only text that starts with four digits, a dash, one or two digits, a dash and one or two
        // digits passes. Anything after that is dropped by the split below.
        if (date == null || !date.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) return;
        String[] parts = date.trim().split("[- ]");
        // Order matters: each wheel is set before the next one is rebuilt, because the months
        // depend on the year and the days on the month.
        year.setCurrentItem(Integer.parseInt(parts[0]) - config.mMinCalendar.year);
        updateMonths();
        month.setCurrentItem(Integer.parseInt(parts[1]) - firstMonth());
        updateDays();
        day.setCurrentItem(Integer.parseInt(parts[2]) - firstDay());
    }

    public String getDate() {
        // Year position 3 from a min year of 2000, month position 0 in a year starting at January,
        // and day position 8 in a month starting at 1 give "2003-01-09".
        return String.format(Locale.US, "%04d-%02d-%02d", selectedYear(), selectedMonth(), firstDay() + day.getCurrentItem());
    }
}

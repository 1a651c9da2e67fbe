/*
 * Holds one day's sport time against its target and turns it into a calendar-view day. The day is
 * the UTC timestamp shifted to the device zone, and its scheme text is the capped progress
 * percentage. getSchemeCalendar chains getCalendar and getProgress.
 */
package com.valrevan.gps.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 活动时长
 */
public class ActiveTime {
    /**
     * UTC 时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public String time;
    /**
     * 运动时长
     */
    public long sportTime;
    /**
     * 目标时长
     */
    public long targetTime;
    /**
     * This parser is shared by every call on the instance; parse reads only the leading date part
     * of the local timestamp and ignores the time after it.
     */
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Parses the text as UTC and formats the same instant in the device zone with the same
     * pattern. For example, 23:30 UTC becomes 07:30 of the next day in a UTC+8 zone. Empty input
     * returns an empty string, and unparseable input is logged and also yields an empty string.
     */
    private String fromUtc1(String source) {
        if (TextUtils.isEmpty(source)) return "";

        String temp = "";
        SimpleDateFormat sourceSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            sourceSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sourceSdf.parse(source);
            sourceSdf.setTimeZone(TimeZone.getDefault());
            temp = sourceSdf.format(date);
        } catch (ParseException e) {
            LogUtils.d(e.getMessage());
        }
        return temp;
    }

    public com.haibin.calendarview.Calendar getCalendar() {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        // An empty local time makes the parse below throw, so the calendar is returned without a
        // year, month or day set.
        String localTime = fromUtc1(time);
        try {
            Date d = format.parse(localTime);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d);
            calendar.setYear(calendar1.get(Calendar.YEAR));
            // java.util.Calendar months start at 0, so 1 is added to get the month number.
            calendar.setMonth(calendar1.get(Calendar.MONTH) + 1);
            calendar.setDay(calendar1.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return calendar;
    }

    public String getProgress() {
        // sportTime 30 against targetTime 60 gives "50.0". The int 100 in the ternary becomes a
        // double, so any capped value reads "100.0". A target of 0 gives Infinity, which is
        // capped, or NaN when sportTime is also 0, which is not.
        double value = sportTime * 100.0 / targetTime;
        return String.valueOf(value > 100 ? 100 : value);
    }

    public com.haibin.calendarview.Calendar getSchemeCalendar() {
        com.haibin.calendarview.Calendar calendar = getCalendar();
        calendar.setScheme(getProgress());
        return calendar;
    }
}

/*
 * Holds one day's sleep totals and adapts them for a calendar view. The UTC time string is
 * converted to local time and its date is placed in a calendar-view Calendar. Calmness and the day
 * and night durations are exposed as percentages of totalTime. getSchemeCalendar builds that
 * Calendar and attaches this object's JSON as its scheme.
 */
package com.valrevan.gps.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SleepTimeDate {
    public String time;
    public long calmness;
    public long totalTime;
    /**
     * 日间睡时长（分钟）
     */
    public long daySleepTime;
    /**
     * 夜间睡时长（分钟）
     */
    public long nightSleepTime;

    public Calendar getCalendar() {
        // The "yyyy-MM-dd" pattern reads only the date part of the local "yyyy-MM-dd HH:mm:ss"
        // string, because parse(String) ignores trailing text. The date therefore follows the
        // local conversion, not the UTC day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = new Calendar();
        String utcTime = fromUtc1(time);
        try {
            Date parseTime = simpleDateFormat.parse(utcTime);
            java.util.Calendar c = java.util.Calendar.getInstance();

            c.setTime(parseTime);

            calendar.setYear(c.get(java.util.Calendar.YEAR));
            // java.util.Calendar months start at 0, while the calendar view expects 1 to 12.
            calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return calendar;
    }

    public double getCalmness() {
        // The 100.0 makes this floating-point division. For example, calmness 90 with totalTime
        // 360 gives 25.0. A totalTime of 0 does not throw; it gives NaN when the numerator is 0
        // and Infinity otherwise.
        return calmness * 100.0 / totalTime;
    }

    public double getDaySleepTime() {
        return daySleepTime * 100.0 / totalTime;
    }

    public double getNightSleepTime() {
        return nightSleepTime * 100.0 / totalTime;
    }

    public Calendar getSchemeCalendar() {
        Calendar calendar = getCalendar();

        // Gson serializes fields, not getters, so the scheme carries the raw minute values rather
        // than the percentages.
        String value = GsonUtils.toJson(this);
        calendar.setScheme(value);
        return calendar;
    }

    /**
     * 将utc时间转换为本地时区时间
     */
    private String fromUtc1(String utcTime){
        // Uses one formatter for both steps: it parses in UTC, then formats the same instant in
        // the device's default zone. Empty input or a parse failure returns "".
        if(TextUtils.isEmpty(utcTime)) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String localTime = "";
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date gpsUTCDate = sdf.parse(utcTime);
            sdf.setTimeZone(TimeZone.getDefault());
            localTime = sdf.format(gpsUTCDate);
        } catch (ParseException e) {
            LogUtils.d(e.getMessage());
        }
        return localTime;
    }
}

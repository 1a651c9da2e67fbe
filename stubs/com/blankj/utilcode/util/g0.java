// Stands for the R8-shortened name g0 that the decompiled code gives to utilcodex's TimeUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class g0 {
    private g0() {
    }

    /** TimeUtils.string2Millis */
    public static long C(String time) {
        return TimeUtils.string2Millis(time);
    }

    /** TimeUtils.date2String(date, pattern) */
    public static String a(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    /** TimeUtils.getNowDate */
    public static Date d() {
        return TimeUtils.getNowDate();
    }

    /** TimeUtils.getNowString: now as "yyyy-MM-dd HH:mm:ss" */
    public static String e() {
        return TimeUtils.getNowString();
    }

    /** TimeUtils.getNowString(format) */
    public static String g(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    /** TimeUtils.getSafeDateFormat */
    public static SimpleDateFormat h(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    /** TimeUtils.getString(millis, format, timeSpan, unit) */
    public static String j(long millis, DateFormat format, long timeSpan, int unit) {
        return TimeUtils.getString(millis, format, timeSpan, unit);
    }

    /** TimeUtils.getTimeSpanByNow(time, unit) */
    public static long q(String time, int unit) {
        return TimeUtils.getTimeSpanByNow(time, unit);
    }

    /** TimeUtils.getValueByCalendarField(time, format, field) */
    public static int s(String time, DateFormat format, int field) {
        return TimeUtils.getValueByCalendarField(time, format, field);
    }

    /** TimeUtils.isToday(date) */
    public static boolean w(Date date) {
        return TimeUtils.isToday(date);
    }
}

package com.valrevan.gps.util;

/**
 * The name some screens call DateUtils by; its members are those of DateUtils, and these.
 */
public class TimeUtils extends DateUtils {

    public static String format(long millis, String pattern) {
        return formatMillisWithPattern(millis, pattern);
    }

    /** Whole epoch seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String formatSeconds(long seconds) {
        return formatDateTime(seconds * 1000);
    }

    public static long parseTime(String dateTime) {
        return parseDateTimeMillis(dateTime);
    }
}

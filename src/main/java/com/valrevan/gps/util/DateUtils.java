package com.valrevan.gps.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public final static SimpleDateFormat timeSecFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM.dd", Locale.US);

    public final static SimpleDateFormat yearDotFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);

    public final static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.US);

    /**
     * Input is in milliseconds. 3725000 gives " 1:02:05", with the hour space-padded by %2d.
     * 125000 gives "02:05".
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int time) {
        time /= 1000;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        if (hour != 0) {
            // Uses the default locale, so digits follow the device's locale.
            return String.format("%2d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    public static String formatDateTime(long time) {
        return dateTimeFormat.format(time);
    }

    public static String formatCalendar(Calendar calendar) {
        return dateTimeFormat.format(calendar.getTime());
    }

    public static String formatTime(long time) {
        return timeFormat.format(time);
    }

    /**
     * A null date means today, in the default time zone. The result is text, not a Date.
     */
    public static String endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return dateFormat.format(calendar.getTime()) + " 23:59:59";
    }

    /**
     * A null date means today. The time is fixed at 00:00:00.
     */
    public static String startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return dateFormat.format(calendar.getTime()) + " 00:00:00";
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". Text that does not parse gives null.
     */
    public static Date parseDateTime(String str){
        try {
            return dateTimeFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Text that does not parse gives 0, which is indistinguishable from the epoch.
     */
    public static long parseDateTimeMillis(String str){
        try {
            return dateTimeFormat.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATE = "yyyy-MM-dd";
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        format.setLenient(false);
        return format;
    }

    /**
     * Reads text in the pattern, as a time in the zone. Text that does not parse gives null.
     */
    private static Date parse(String text, String pattern, TimeZone zone) {
        if (text == null) return null;
        try {
            return format(pattern, zone).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The user's "yyyy-MM-dd HH:mm:ss" local time as the server's UTC time in the same pattern
     * ("2024-03-01 08:00:00" in UTC+8 gives "2024-03-01 00:00:00"). Text that does not parse gives "".
     */
    public static String convertLocalToUtcDateTime(String local) {
        Date date = parse(local, DATE_TIME, TimeZone.getDefault());
        return date == null ? "" : format(DATE_TIME, UTC).format(date);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" UTC time from the server as local time in the same pattern. Text that
     * does not parse gives "".
     */
    public static String convertUtcDateTimeToLocal(String utc) {
        return formatUtcDateTime(DATE_TIME, utc);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" UTC time shown as local time in the given pattern; "" when it does not
     * parse.
     */
    public static String formatUtcDateTime(String pattern, String utc) {
        Date date = parse(utc, DATE_TIME, UTC);
        return date == null ? "" : format(pattern, TimeZone.getDefault()).format(date);
    }

    public static String formatUtcDateTimeWithPattern(String utc, String pattern) {
        return formatUtcDateTime(pattern, utc);
    }

    /**
     * The local calendar day ("yyyy-MM-dd") of a "yyyy-MM-dd HH:mm:ss" UTC time.
     */
    public static String convertUtcDateToLocal(String utc) {
        return formatUtcDateTime(DATE, utc);
    }

    /**
     * A UTC time in the pattern as a Date, or null when it does not parse.
     */
    public static Date convertTimeZoneDate(String pattern, String utc) {
        return parse(utc, pattern, UTC);
    }

    /**
     * Epoch millis of a "yyyy-MM-dd HH:mm:ss" UTC time; 0 when it does not parse.
     */
    public static long parseUtcDateTimeMillis(String utc) {
        Date date = parse(utc, DATE_TIME, UTC);
        return date == null ? 0L : date.getTime();
    }

    /**
     * Epoch millis of a local "yyyy-MM-dd HH:mm" time, as the range pickers show it; 0 when it does
     * not parse.
     */
    public static long parseMinuteMillis(String local) {
        Date date = parse(local, DATE_MINUTE, TimeZone.getDefault());
        return date == null ? 0L : date.getTime();
    }

    public static String formatMillisWithPattern(long millis, String pattern) {
        return format(pattern, TimeZone.getDefault()).format(new Date(millis));
    }

    public static String formatNowWithPattern(String pattern) {
        return formatMillisWithPattern(System.currentTimeMillis(), pattern);
    }

    /**
     * Now, thirty days back, in the pattern.
     */
    public static String formatThirtyDaysAgo(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        return format(pattern, TimeZone.getDefault()).format(calendar.getTime());
    }

    /**
     * The start (00:00) of the local day the given number of days back, as "yyyy-MM-dd HH:mm".
     */
    public static String getBeforeDayAllTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return format(DATE, TimeZone.getDefault()).format(calendar.getTime()) + " 00:00";
    }

    public static String getCurrentAllTime(Date date) {
        return format(DATE_MINUTE, TimeZone.getDefault()).format(date);
    }

    public static String getCurrentDateMinuteString() {
        return getCurrentAllTime(new Date());
    }

    /**
     * The local day the given number of days back, as "yyyy-MM-dd".
     */
    public static String getDateStringDaysBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return format(DATE, TimeZone.getDefault()).format(calendar.getTime());
    }

    public static String getCurrentDateString() {
        return getDateStringDaysBefore(0);
    }

    /**
     * The date part of a date-time text ("2024-03-01 08:00:00" gives "2024-03-01").
     */
    public static String toDateOnly(String dateTime) {
        if (dateTime == null) return "";
        int space = dateTime.trim().indexOf(' ');
        return space < 0 ? dateTime.trim() : dateTime.trim().substring(0, space);
    }

    /**
     * "yyyy-MM-dd" as "MM/dd/yyyy"; other text is returned as given.
     */
    public static String convertIsoDateToUsDate(String iso) {
        Date date = parse(iso, DATE, TimeZone.getDefault());
        return date == null ? iso : format("MM/dd/yyyy", TimeZone.getDefault()).format(date);
    }

    /**
     * "MM/dd/yyyy" as "yyyy-MM-dd"; other text is returned as given.
     */
    public static String convertUsDateToIsoDate(String us) {
        Date date = parse(us, "MM/dd/yyyy", TimeZone.getDefault());
        return date == null ? us : format(DATE, TimeZone.getDefault()).format(date);
    }

    /**
     * A clock label as it is drawn ("00:00", "24:00"); null gives "".
     */
    public static String normalizeDateTimeString(String time) {
        return time == null ? "" : time.trim();
    }

    /**
     * The thirty days that end with the given one, oldest first.
     */
    public static List<Date> getRecentThirtyDays(Date date) {
        List<Date> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -29);
        for (int i = 0; i < 30; i++) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }

    /**
     * Monday of this week.
     */
    public static Date getStartOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTime();
    }

    /**
     * Sunday of this week.
     */
    public static Date getWeekEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return calendar.getTime();
    }

    public static boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return AppHelper.isYesterday(calendar, Calendar.getInstance());
    }

    /**
     * The device's offset from UTC now, in seconds (28800 in UTC+8).
     */
    public static int getTimeZoneOffsetSeconds() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /**
     * Time since the given epoch millis, in days, hours, minutes and seconds; "" for no time.
     */
    public static String formatElapsedSince(long millis) {
        return millis <= 0 ? "" : AppHelper.formatDuration((System.currentTimeMillis() - millis) / 1000);
    }

    public static String getTimeGapStr(Context context, long millis) {
        return formatElapsedSince(millis);
    }

    /**
     * A duration in milliseconds as hours, minutes and seconds text.
     */
    public static String formatDuration(long millis) {
        return AppHelper.formatDuration(millis / 1000);
    }

    public static String formatDuration(Context context, long millis) {
        return formatDuration(millis);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" UTC time as the list's day-relative time (today's "HH:mm", ...).
     */
    public static String formatTime(Context context, String utc) {
        return AppHelper.formatTime(parseUtcDateTimeMillis(utc));
    }

    /**
     * Whole days in a duration of seconds.
     */
    public static String formatDays(long seconds) {
        return String.valueOf(seconds / 86400);
    }

    /**
     * Hours past the whole days in a duration of seconds.
     */
    public static String formatHourOfDay(long seconds) {
        return String.valueOf(seconds % 86400 / 3600);
    }

    /**
     * Whole hours in a duration of seconds (4500 gives "1").
     */
    public static String formatTotalHours(long seconds) {
        return String.valueOf(seconds / 3600);
    }

    /**
     * Minutes past the whole hours in a duration of seconds (4500 gives "15").
     */
    public static String formatRemainderMinutes(long seconds) {
        return String.valueOf(seconds % 3600 / 60);
    }

    /**
     * Seconds past the whole minutes in a duration of seconds.
     */
    public static String formatRemainderSeconds(long seconds) {
        return String.valueOf(seconds % 60);
    }

    /**
     * formatTotalHours, two digits at least ("01").
     */
    public static String formatHours(long seconds) {
        return String.format(Locale.US, "%02d", seconds / 3600);
    }

    /**
     * formatRemainderMinutes, two digits.
     */
    public static String formatMinutes(long seconds) {
        return String.format(Locale.US, "%02d", seconds % 3600 / 60);
    }

    /**
     * formatRemainderSeconds, two digits.
     */
    public static String formatSecondOfMinute(long seconds) {
        return String.format(Locale.US, "%02d", seconds % 60);
    }
}

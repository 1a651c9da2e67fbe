package com.valrevan.gps.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
}

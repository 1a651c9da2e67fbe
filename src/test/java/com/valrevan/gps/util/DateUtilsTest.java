/*
 * Sets the JVM-wide default time zone to Asia/Shanghai before each test, eight hours ahead of UTC
 * with no daylight saving, so the conversions give fixed answers on any machine; the saved default
 * is restored afterwards.
 */
package com.valrevan.gps.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtilsTest {
    private TimeZone saved;

    @Before
    public void setZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void localAndUtcConvertBothWays() {
        assertEquals("2024-03-01 00:30:00", DateUtils.convertLocalToUtcDateTime("2024-03-01 08:30:00"));
        assertEquals("2024-03-01 08:30:00", DateUtils.convertUtcDateTimeToLocal("2024-03-01 00:30:00"));
    }

    @Test
    public void conversionCrossesTheDayBoundary() {
        // 05:00 minus eight hours falls on the previous day, and since 2024 is a leap year that
        // day is 29 February.
        assertEquals("2024-02-29 21:00:00", DateUtils.convertLocalToUtcDateTime("2024-03-01 05:00:00"));
        assertEquals("2024-03-01 05:00:00", DateUtils.convertUtcDateTimeToLocal("2024-02-29 21:00:00"));
    }

    @Test
    public void unreadableTextGivesEmptyOrZero() {
        // Text with no time part yields an empty string instead of throwing, and unparsable text
        // read as milliseconds yields 0.
        assertEquals("", DateUtils.convertLocalToUtcDateTime("2024-03-01"));
        assertEquals(0L, DateUtils.parseMinuteMillis("yesterday"));
    }

    @Test
    public void rangeStartReadsBackAsMidnight() {
        // getBeforeDayAllTime(0) must give the start of today, which read back as milliseconds
        // equals a Calendar set to today's midnight.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        assertEquals(midnight.getTimeInMillis(), DateUtils.parseMinuteMillis(DateUtils.getBeforeDayAllTime(0)));
    }
}

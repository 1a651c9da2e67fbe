/*
 * Parses a four-field, comma-separated time slot record into a TimeSlot with an enabled flag and
 * start and end times. parseTimeSlot checks the field count, the status and both time fields, and
 * returns null on any mismatch. parseHourMinute then splits each time into two-character hour and
 * minute strings. The digits stay as text without a range check. For example, "x,1,0830,1730"
 * gives an enabled slot from 08:30 to 17:30.
 */
package com.valrevan.gps.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class TimeSlotParser {

    public static class TimeSlot {
        public boolean enabled;
        public HourMinute start;
        public HourMinute end;

        public TimeSlot(boolean enabled, HourMinute start, HourMinute end) {
            this.enabled = enabled;
            this.start = start;
            this.end = end;
        }

        public HourMinute getEnd() {
            return end;
        }

        public HourMinute getStart() {
            return start;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public static class HourMinute {
            public String hour;
            public String minute;

            public HourMinute(String hour, String minute) {
                this.hour = hour;
                this.minute = minute;
            }

            public String getHour() {
                return hour;
            }

            public String getMinute() {
                return minute;
            }
        }
    }

    /**
     * 解析 "x,状态,HHmm,HHmm" 格式的时间段，格式不符时返回 null
     */
    public static TimeSlot parseTimeSlot(String input) {
        if (TextUtils.isEmpty(input)) return null;
        // The first field is never read. split drops trailing empty strings, so "a,1,0800," has
        // three parts and gives null.
        String[] parts = input.split(",");
        if (parts.length != 4) {
            return null;
        }
        // matches() needs the whole field to be four digits, so "830" or "08:30" gives null.
        Pattern pattern = Pattern.compile("\\d{4}");
        if (!pattern.matcher(parts[2]).matches() || !pattern.matcher(parts[3]).matches()) {
            return null;
        }
        // A status that is not numeric returns null.
        int status;
        try {
            status = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        // Only 0 or 1 is accepted; "01" parses to 1 and counts as enabled.
        if (status != 0 && status != 1) {
            return null;
        }
        boolean isActive = (status == 1);
        TimeSlot.HourMinute start = parseHourMinute(parts[2]);
        TimeSlot.HourMinute end = parseHourMinute(parts[3]);
        return new TimeSlot(isActive, start, end);
    }

    public static TimeSlot.HourMinute parseHourMinute(String timeStr) {
        // Needs at least two characters; parseTimeSlot passes only four-digit strings.
        String hour = timeStr.substring(0, 2);
        String minute = timeStr.substring(2);
        return new TimeSlot.HourMinute(hour, minute);
    }
}

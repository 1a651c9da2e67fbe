// Stand-in for jzxiang TimePickerDialog's WheelCalendar (com.jzxiang.pickerview, not served here): a moment split into its date and time fields.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {
    public final long millis;
    public final int year, month, day, hour, minute;

    public WheelCalendar(long millis) {
        this.millis = millis;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }
}

package com.valrevan.gps.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A day of the video date strip; select marks the chosen day. */
public class BackDate {
    private Calendar calendarDate;
    private boolean select;

    public BackDate() {
    }

    public BackDate(Calendar calendarDate) {
        this.calendarDate = calendarDate;
    }

    public Calendar getCalendarDate() {
        return calendarDate;
    }

    public void setCalendarDate(Calendar calendarDate) {
        this.calendarDate = calendarDate;
    }

    public Date getDate() {
        return calendarDate == null ? null : calendarDate.getTime();
    }

    /** The day of the week, short, in the device's language. */
    public String getWeek() {
        return calendarDate == null ? "" : new SimpleDateFormat("EEE", Locale.getDefault()).format(getDate());
    }

    /** The day of the month. */
    public String getDateStr() {
        return calendarDate == null ? "" : String.valueOf(calendarDate.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

// Stand-in for haibin CalendarView's Calendar under its obfuscated name c (com.haibin.calendarview, not served here); the
// days the calendar views hand out are of this class, so they are both.
package com.haibin.calendarview;

public class c extends Calendar {
}

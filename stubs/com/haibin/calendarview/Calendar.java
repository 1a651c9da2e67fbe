// Stand-in for haibin CalendarView's Calendar (com.haibin.calendarview, not served here): see c, its obfuscated name,
// which holds the day; the calendar views hand out days of this class.
package com.haibin.calendarview;

public class Calendar extends c {
}

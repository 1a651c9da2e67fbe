// Stand-in for haibin CalendarView's VerticalCalendarView (com.haibin.calendarview, not served here): the vertically scrolling
// calendar; the stand-in shows one month at a time, as CalendarView does, with the same calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalCalendarView extends CalendarView {
    public VerticalCalendarView(Context context) {
        super(context);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

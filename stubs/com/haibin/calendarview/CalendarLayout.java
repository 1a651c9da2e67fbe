// Stand-in for haibin CalendarView's CalendarLayout (com.haibin.calendarview, not served here): the vertical container of a calendar
// and the content under it; the stand-in does not fold the month into a week on drag.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

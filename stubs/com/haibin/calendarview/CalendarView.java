// Stand-in for haibin CalendarView's CalendarView (com.haibin.calendarview, not served here): a month grid (or, in week mode, one
// week) with day selection, a selectable range, scheme marks and paging by month. The day views are the classes
// named by the month_view / week_view attributes (made with their (Context) constructor), else plain ones;
// calendar_show_mode only_week_view shows weeks; week_start_with mon/sat (or 2/7) moves the first column.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    final int itemHeight;
    private final boolean weekMode;
    private final int weekStart;
    private final BaseView dayView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar minDate = day(1971, 1, 1);
    private final Calendar maxDate = day(2055, 12, 31);
    private int shownYear, shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 56dp here; the library reads the calendar_height attribute and uses 56dp only
        // as its default.
        itemHeight = Math.round(56 * context.getResources().getDisplayMetrics().density);
        // Only four layout attributes are read; the library's CalendarView also reads many others,
        // such as colours and sizes.
        String monthView = attribute(attrs, "month_view"), weekView = attribute(attrs, "week_view");
        String mode = attribute(attrs, "calendar_show_mode"), start = attribute(attrs, "week_start_with");
        weekMode = "only_week_view".equals(mode) || "2".equals(mode);
        weekStart = "mon".equals(start) || "2".equals(start) ? java.util.Calendar.MONDAY
                : "sat".equals(start) || "7".equals(start) ? java.util.Calendar.SATURDAY : java.util.Calendar.SUNDAY;
        dayView = weekMode ? create(context, weekView, WeekView.class) : create(context, monthView, MonthView.class);
        dayView.host = this;
        dayView.initPaint();
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if (name.equals(attrs.getAttributeName(index))) return attrs.getAttributeValue(index);
        }
        return null;
    }

    private static BaseView create(Context context, String className, Class<? extends BaseView> plain) {
        try {
            if (className != null && !className.isEmpty()) {
                String name = className.startsWith(".") ? context.getPackageName() + className : className;
                return (BaseView) Class.forName(name).getConstructor(Context.class).newInstance(context);
            }
            return plain.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("can't make the calendar's day view " + className, e);
        }
    }

    static Calendar day(int year, int month, int day) {
        Calendar cal = new Calendar();
        cal.setYear(year);
        cal.setMonth(month);
        cal.setDay(day);
        return cal;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar fromJava(java.util.Calendar cal) {
        return day(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        dayView.invalidate();
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Marks the days whose key (Calendar.toString) is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, ? extends Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        dayView.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate.setYear(minYear);
        minDate.setMonth(minMonth);
        minDate.setDay(minDay);
        maxDate.setYear(maxYear);
        maxDate.setMonth(maxMonth);
        maxDate.setDay(maxDay);
        if (!isInRange(selected)) select(selected.compareTo(minDate) < 0 ? copy(minDate) : copy(maxDate), false);
        dayView.invalidate();
    }


    /** Shows and selects the day, if it is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (isInRange(target)) select(target, false);
    }


    /** As scrollToCalendar(year, month, day): paging is never animated here, and the select listener is told either way. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        scrollToCalendar(year, month, day);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }


    /**
     * Paging happens only through these calls here; the library's CalendarView also pages when the
     * month is swiped.
     */
    public void scrollToNext() {
        page(1);
    }


    public void scrollToPre() {
        page(-1);
    }


    /** Moves a month (or, in week mode, a week) and selects today there, else its first day in range. */
    private void page(int step) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        if (weekMode) {
            cal.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            cal.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            Calendar target = fromJava(cal);
            if (isInRange(target)) select(target, false);
            return;
        }
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(java.util.Calendar.MONTH, step);
        Calendar first = fromJava(cal);
        Calendar now = today();
        Calendar target = now.getYear() == first.getYear() && now.getMonth() == first.getMonth() ? now : first;
        if (!isInRange(target) && target.compareTo(minDate) < 0 && minDate.getYear() == first.getYear() && minDate.getMonth() == first.getMonth()) {
            target = copy(minDate);
        }
        if (isInRange(target)) select(target, false);
    }

    private static Calendar copy(Calendar from) {
        return day(from.getYear(), from.getMonth(), from.getDay());
    }

    private void select(Calendar day, boolean isClick) {
        List<Calendar> oldWeek = weekMode ? weekCells() : null;
        selected = day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        dayView.requestLayout();
        dayView.invalidate();
        if (weekMode && weekChangeListener != null && !oldWeek.equals(weekCells())) weekChangeListener.onWeekChange(weekCells());
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    void onCellClicked(Calendar cell) {
        Calendar day = copy(cell);
        if (!isInRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        select(day, true);
    }

    boolean isInRange(Calendar day) {
        return day != null && day.compareTo(minDate) >= 0 && day.compareTo(maxDate) <= 0;
    }

    boolean isIntercepted(Calendar day) {
        return interceptListener != null
                && interceptListener.onCalendarIntercept(day);
    }

    boolean isSelected(Calendar day) {
        return selected != null && selected.sameDay(day);
    }

    /** Copies the day's scheme from the scheme map onto it; true when it has one. */
    boolean applyScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        if (scheme == null) return false;
        day.setScheme(scheme.getScheme());
        day.setSchemeColor(scheme.getSchemeColor());
        return true;
    }

    private int offset(java.util.Calendar first) {
        return (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /** The 42 days of the month shown, with the leading and trailing days of the months around it. */
    List<Calendar> monthCells() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset(cal));
        List<Calendar> cells = new ArrayList<>(42);
        for (int index = 0; index < 42; index++) {
            Calendar day = fromJava(cal);
            day.currentMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            cells.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }

    /** The 7 days of the selected day's week. */
    List<Calendar> weekCells() {
        if (selected == null) return Collections.emptyList();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset(cal));
        List<Calendar> cells = new ArrayList<>(7);
        for (int index = 0; index < 7; index++) {
            Calendar day = fromJava(cal);
            day.currentMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            cells.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }
}

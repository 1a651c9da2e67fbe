// Stand-in for haibin CalendarView's CalendarView (com.haibin.calendarview, not served here): a month grid (or, in week mode, one
// week) with day selection, a selectable range, scheme marks and paging by month. The day views are the classes
// named by the month_view / week_view attributes (made with their (Context) constructor), else plain ones;
// calendar_show_mode only_week_view shows weeks; week_start_with mon/sat (or 2/7) moves the first column.
// The callers use both real and obfuscated names: n = setRange, f = scrollToCalendar, h = scrollToCurrent,
// l = scrollToPre, j = scrollToNext; listener j = OnCalendarSelectListener, f = OnCalendarInterceptListener,
// q = OnWeekChangeListener.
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

    /** OnCalendarSelectListener with the obfuscated names: c = onCalendarSelect, u = onCalendarOutOfRange. */
    public interface j extends OnCalendarSelectListener {
        void c(c calendar, boolean isClick);

        void u(c calendar);

        @Override
        default void onCalendarSelect(Calendar calendar, boolean isClick) {
            c((c) calendar, isClick);
        }

        @Override
        default void onCalendarOutOfRange(Calendar calendar) {
            u((c) calendar);
        }
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** OnCalendarInterceptListener with the obfuscated names: a = onCalendarIntercept, b = onCalendarInterceptClick. */
    public interface f extends OnCalendarInterceptListener {
        boolean a(c calendar);

        void b(c calendar, boolean isClick);

        @Override
        default boolean onCalendarIntercept(Calendar calendar) {
            return a((c) calendar);
        }

        @Override
        default void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            b((c) calendar, isClick);
        }
    }

    /** OnWeekChangeListener under its obfuscated name: a = onWeekChange. */
    public interface q {
        void a(List<c> weekCalendars);
    }

    final int itemHeight;
    private final boolean weekMode;
    private final int weekStart;
    private final BaseView dayView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final c minDate = day(1971, 1, 1);
    private final c maxDate = day(2055, 12, 31);
    private int shownYear, shownMonth;
    private c selected;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private q weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = Math.round(56 * context.getResources().getDisplayMetrics().density);
        String monthView = attribute(attrs, "month_view"), weekView = attribute(attrs, "week_view");
        String mode = attribute(attrs, "calendar_show_mode"), start = attribute(attrs, "week_start_with");
        weekMode = "only_week_view".equals(mode) || "2".equals(mode);
        weekStart = "mon".equals(start) || "2".equals(start) ? java.util.Calendar.MONDAY
                : "sat".equals(start) || "7".equals(start) ? java.util.Calendar.SATURDAY : java.util.Calendar.SUNDAY;
        dayView = weekMode ? create(context, weekView, WeekView.class) : create(context, monthView, MonthView.class);
        dayView.host = this;
        dayView.c();
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        shownYear = selected.l();
        shownMonth = selected.f();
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

    static c day(int year, int month, int day) {
        c cal = new c();
        cal.I(year);
        cal.A(month);
        cal.u(day);
        return cal;
    }

    private static c today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static c fromJava(java.util.Calendar cal) {
        return day(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return today().l();
    }

    public int getCurMonth() {
        return today().f();
    }

    public int getCurDay() {
        return today().d();
    }

    public c getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        dayView.invalidate();
    }

    public void setOnWeekChangeListener(q listener) {
        weekChangeListener = listener;
    }

    /** Marks the days whose key (Calendar.toString) is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, ? extends Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        dayView.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate.I(minYear);
        minDate.A(minMonth);
        minDate.u(minDay);
        maxDate.I(maxYear);
        maxDate.A(maxMonth);
        maxDate.u(maxDay);
        if (!isInRange(selected)) select(selected.compareTo(minDate) < 0 ? copy(minDate) : copy(maxDate), false);
        dayView.invalidate();
    }

    public void n(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
    }

    /** Shows and selects the day, if it is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        c target = day(year, month, day);
        if (isInRange(target)) select(target, false);
    }

    public void f(int year, int month, int day) {
        scrollToCalendar(year, month, day);
    }

    /** As scrollToCalendar(year, month, day): paging is never animated here, and the select listener is told either way. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        scrollToCalendar(year, month, day);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void h() {
        scrollToCurrent();
    }

    public void scrollToNext() {
        page(1);
    }

    public void j() {
        scrollToNext();
    }

    public void scrollToPre() {
        page(-1);
    }

    public void l() {
        scrollToPre();
    }

    /** Moves a month (or, in week mode, a week) and selects today there, else its first day in range. */
    private void page(int step) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        if (weekMode) {
            cal.set(selected.l(), selected.f() - 1, selected.d());
            cal.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            c target = fromJava(cal);
            if (isInRange(target)) select(target, false);
            return;
        }
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(java.util.Calendar.MONTH, step);
        c first = fromJava(cal);
        c now = today();
        c target = now.l() == first.l() && now.f() == first.f() ? now : first;
        if (!isInRange(target) && target.compareTo(minDate) < 0 && minDate.l() == first.l() && minDate.f() == first.f()) {
            target = copy(minDate);
        }
        if (isInRange(target)) select(target, false);
    }

    private static c copy(Calendar from) {
        return day(from.l(), from.f(), from.d());
    }

    private void select(c day, boolean isClick) {
        List<c> oldWeek = weekMode ? weekCells() : null;
        selected = day;
        shownYear = day.l();
        shownMonth = day.f();
        dayView.requestLayout();
        dayView.invalidate();
        if (weekMode && weekChangeListener != null && !oldWeek.equals(weekCells())) weekChangeListener.a(weekCells());
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    void onCellClicked(c cell) {
        c day = copy(cell);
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
    boolean applyScheme(c day) {
        Calendar scheme = schemes.get(day.toString());
        if (scheme == null) return false;
        day.B(scheme.g());
        day.C(scheme.getSchemeColor());
        return true;
    }

    private int offset(java.util.Calendar first) {
        return (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /** The 42 days of the month shown, with the leading and trailing days of the months around it. */
    List<c> monthCells() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset(cal));
        List<c> cells = new ArrayList<>(42);
        for (int index = 0; index < 42; index++) {
            c day = fromJava(cal);
            day.currentMonth = day.l() == shownYear && day.f() == shownMonth;
            cells.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }

    /** The 7 days of the selected day's week. */
    List<c> weekCells() {
        if (selected == null) return Collections.emptyList();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(selected.l(), selected.f() - 1, selected.d());
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset(cal));
        List<c> cells = new ArrayList<>(7);
        for (int index = 0; index < 7; index++) {
            c day = fromJava(cal);
            day.currentMonth = day.l() == shownYear && day.f() == shownMonth;
            cells.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }
}

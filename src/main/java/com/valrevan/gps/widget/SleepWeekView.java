/*
 * Draws each day of a one-row week strip as a sleep ring. A light track comes first, then
 * night-sleep, day-sleep and calmness arcs laid end to end clockwise from twelve o'clock, with
 * sweeps parsed from the day's JSON scheme. onPreviewHook sets the shared radius from the cell
 * size. onDrawText prints the number and calls onDrawScheme itself for unmarked days, and
 * onDrawSelected fills a disc and then draws the same ring over it. startDate and endDate are both
 * today, so only today takes the middle text branch. Unlike the month view, nothing here skips
 * other-month or future days.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.haibin.calendarview.WeekView;
import com.valrevan.gps.bean.SleepTimeDate;

import java.util.Calendar;

/**
 * Week row counterpart of the sleep month cell: a ring with night, day and calmness arcs parsed
 * from the day's JSON string; onDrawSelected also fills a disc under the ring.
 */
public class SleepWeekView extends WeekView {

    /**
     * Both are set to today's year, one-based month and day in the constructor.
     */
    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();

    /**
     * Both radii get the same value in onPreviewHook; circleRadius sizes the selection disc and
     * arcRadius sizes the ring.
     */
    public int arcRadius;
    public int circleRadius;

    public final Paint trackPaint = new Paint();
    public final Paint numberPaint = new Paint();
    public final Paint daySleepPaint = new Paint();
    public final Paint nightSleepPaint = new Paint();
    public final Paint calmnessPaint = new Paint();
    public final Paint fillPaint = new Paint();

    public SleepWeekView(Context context) {
        super(context);
        nightSleepPaint.setAntiAlias(true);
        nightSleepPaint.setStyle(Paint.Style.STROKE);
        nightSleepPaint.setStrokeWidth(dpToPx(context, 4));
        nightSleepPaint.setColor(0xFF595FE8);
        nightSleepPaint.setStrokeCap(Paint.Cap.ROUND);

        daySleepPaint.setAntiAlias(true);
        daySleepPaint.setStyle(Paint.Style.STROKE);
        daySleepPaint.setStrokeWidth(dpToPx(context, 4));
        daySleepPaint.setColor(0xFFFACA56);
        daySleepPaint.setStrokeCap(Paint.Cap.ROUND);

        calmnessPaint.setAntiAlias(true);
        calmnessPaint.setStyle(Paint.Style.STROKE);
        calmnessPaint.setStrokeWidth(dpToPx(context, 4));
        calmnessPaint.setColor(0xFF2DBEFC);
        calmnessPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(dpToPx(context, 4));
        trackPaint.setColor(0XFFF5F5FA);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF836EFD);

        numberPaint.setAntiAlias(true);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setColor(0XFFF5F5FA);
        numberPaint.setFakeBoldText(true);
        numberPaint.setTextSize(SizeUtils.dp2px(14));

        Calendar calendar = Calendar.getInstance();
        startDate.setYear(calendar.get(Calendar.YEAR));
        startDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        // Calendar.MONTH counts from zero, while these setters take one-based months, hence the +
        // 1.
        startDate.setDay(calendar.get(Calendar.DATE));

        try {
            endDate.setYear(calendar.get(Calendar.YEAR));
            endDate.setMonth(calendar.get(Calendar.MONTH) + 1);
            endDate.setDay(calendar.get(Calendar.DATE));

        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    @Override
    public void onPreviewHook() {
        // The division comes before the multiplication: a 121px cell gives 121 / 11 = 11, times 4
        // = 44.
        arcRadius = circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    private static int percentToAngle(double percent) {
        // Percent to whole degrees, truncated: 100 gives 360, and 10.5 gives 37.8 and so 37.
        return (int) (percent * 3.6);
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 makes the int cast round to the nearest pixel: 4dp at density 2.625 is 10.5,
        // plus 0.5 gives 11.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Week rows are drawn without a y offset, so the centre is half the cell height.
        int cy = mItemHeight / 2;
        // The disc goes down first so the track and arcs paint over it.
        canvas.drawCircle(cx, cy, circleRadius, fillPaint);
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), 0, 360, false, trackPaint);
        String json = calendar.getScheme();
        // An empty scheme or a null parse result leaves just the disc and the bare track.
        if (StringUtils.isEmpty(json)) return false;
        SleepTimeDate sleepTimeDate = GsonUtils.fromJson(json, SleepTimeDate.class);
        if (sleepTimeDate == null) return false;

        int sweepAngle = percentToAngle(sleepTimeDate.getNightSleepTime());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90, sweepAngle, false, nightSleepPaint);
        sweepAngle = percentToAngle(sleepTimeDate.getDaySleepTime());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90
                + percentToAngle(sleepTimeDate.getNightSleepTime()), sweepAngle, false, daySleepPaint);
        sweepAngle = percentToAngle(sleepTimeDate.getCalmness());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90
                + percentToAngle(sleepTimeDate.getNightSleepTime())
                + percentToAngle(sleepTimeDate.getDaySleepTime()),
                sweepAngle, false, calmnessPaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The track is drawn before any check, so each call leaves at least a full empty ring.
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), 0, 360, false, trackPaint);
        String json = calendar.getScheme();
        if (StringUtils.isEmpty(json)) return;
        SleepTimeDate sleepTimeDate = GsonUtils.fromJson(json, SleepTimeDate.class);
        if (sleepTimeDate == null) return;

        int sweepAngle = percentToAngle(sleepTimeDate.getNightSleepTime());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90, sweepAngle, false, nightSleepPaint);
        sweepAngle = percentToAngle(sleepTimeDate.getDaySleepTime());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90
                + percentToAngle(sleepTimeDate.getNightSleepTime()), sweepAngle, false, daySleepPaint);
        sweepAngle = percentToAngle(sleepTimeDate.getCalmness());
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90
                + percentToAngle(sleepTimeDate.getNightSleepTime())
                + percentToAngle(sleepTimeDate.getDaySleepTime()),
                sweepAngle, false, calmnessPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else if (startDate.compareTo(calendar) >= 0 && endDate.compareTo(calendar) <= 0) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            // numberPaint has the same light colour as the track.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, numberPaint);
        }

        // Unmarked days get their ring here, after the number has been drawn.
        if (!hasScheme) onDrawScheme(canvas, calendar, x);
    }
}

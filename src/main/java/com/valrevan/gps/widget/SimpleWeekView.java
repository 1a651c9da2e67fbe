/*
 * Draws each day of a one-row week strip as a progress ring: a light track circle plus a clockwise
 * arc from twelve o'clock, whose sweep is the day's scheme string read as a percent. onPreviewHook
 * sets the shared radius from the cell size. onDrawText prints the number and, for unmarked days,
 * calls onDrawScheme itself. onDrawSelected fills a disc and draws the same ring over it. minDate
 * and maxDate both hold today, so the middle text branch matches only today.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.WeekView;

import java.util.Calendar;

/**
 * Week row that draws each day as a ring whose coloured arc comes from the day's percent string;
 * onDrawSelected also fills a disc under the ring.
 */
public class SimpleWeekView extends WeekView {

    public final com.haibin.calendarview.Calendar minDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar maxDate = new com.haibin.calendarview.Calendar();

    public int arcRadius;
    public int circleRadius;

    public final Paint progressPaint = new Paint();
    public final Paint trackPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint fillPaint = new Paint();

    public SimpleWeekView(Context context) {
        super(context);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dpToPx(context, 4));
        progressPaint.setColor(0xFF836EFD);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(dpToPx(context, 4));
        trackPaint.setColor(0XFFF5F5FA);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF836EFD);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0XFFF5F5FA);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.dp2px(14));

        Calendar calendar = Calendar.getInstance();
        minDate.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, while these setters take one-based months, hence the +
        // 1.
        minDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        minDate.setDay(calendar.get(Calendar.DATE));

        try {
            maxDate.setYear(calendar.get(Calendar.YEAR));
            maxDate.setMonth(calendar.get(Calendar.MONTH) + 1);
            maxDate.setDay(calendar.get(Calendar.DATE));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    @Override
    public void onPreviewHook() {
        // The division comes first: a 100px cell gives 100 / 11 = 9, times 4 = 36, while 110px
        // gives 40. The disc and the ring share this radius.
        arcRadius = circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    private static int percentToAngle(double percent) {
        // Turns a percent into whole degrees by truncation: 50 gives 180, and 33.3 gives 119.88
        // and so 119.
        return (int) (percent * 3.6);
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 4dp at density 2.625 is
        // 10.5, plus 0.5 gives 11.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Week rows have no y offset, so the centre is half the cell height from the top.
        int cy = mItemHeight / 2;
        // The disc is drawn first so the track and progress arcs paint over it.
        canvas.drawCircle(cx, cy, circleRadius, fillPaint);
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), 0, 360, false, trackPaint);
        String percent = calendar.getScheme();
        // With no scheme the ring stays a bare track. A scheme that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        if (StringUtils.isEmpty(percent)) return false;
        int sweepAngle = percentToAngle(Double.parseDouble(percent));
        // Android measures angles clockwise from three o'clock, so -90 starts the arc at twelve
        // o'clock.
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90, sweepAngle, false, progressPaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The track is drawn before the empty-scheme check, so every call leaves at least a full
        // ring.
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), 0, 360, false, trackPaint);
        String percent = calendar.getScheme();
        if (StringUtils.isEmpty(percent)) return;
        int sweepAngle = percentToAngle(Double.parseDouble(percent));
        canvas.drawArc(new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius), -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else if (minDate.compareTo(calendar) >= 0 && maxDate.compareTo(calendar) <= 0) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            // Other unmarked days use textPaint, which has the same light colour as the track.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
        }

        // Unmarked days get their ring here, after the number has been drawn.
        if (!hasScheme) onDrawScheme(canvas, calendar, x);
    }
}

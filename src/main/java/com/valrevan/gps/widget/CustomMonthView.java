/*
 * Draws each cell of a month grid. Unselected days of the shown month get a pale ring and, for
 * dates not after today, a blue progress arc whose sweep comes from the day's scheme string read
 * as a percentage. onDrawText calls onDrawScheme for those cells and then prints the day number,
 * switching to the current-day paint for today's cell. Selected cells get a ring and a small
 * filled dot at the bottom edge from onDrawSelected. The paints, both radii and the two dates are
 * set once in the constructor and shared by all three drawing methods.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.MonthView;

import java.util.Calendar;

public class CustomMonthView extends MonthView {

    /**
     * Both radii are in pixels, converted from 3dp and 15dp, so the ring is 30dp across.
     */
    public final int dotRadius;
    public final int ringRadius;
    /**
     * Both dates are filled with today's date in the constructor and act as the reference for
     * "today" checks.
     */
    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();
    public final Paint textPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint ringPaint = new Paint();
    public final Paint circlePaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(4f));
        progressPaint.setColor(0xFF0165FE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(4f));
        ringPaint.setColor(0xFFF5F5FA);

        circlePaint.setColor(0xFF203B71);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(0xFFF5F5FA);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.sp2px(14f));

        dotRadius = SizeUtils.dp2px(3f);
        ringRadius = SizeUtils.dp2px(15f);

        // Calendar.MONTH is zero-based, so adding 1 stores months as 1 to 12.
        Calendar cal = Calendar.getInstance();
        startDate.setYear(cal.get(Calendar.YEAR));
        startDate.setMonth(cal.get(Calendar.MONTH) + 1);
        startDate.setDay(cal.get(Calendar.DATE));

        try {
            endDate.setYear(cal.get(Calendar.YEAR));
            endDate.setMonth(cal.get(Calendar.MONTH) + 1);
            endDate.setDay(cal.get(Calendar.DATE));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = y + mTextBaseLine;
        // textPaint is centre-aligned, so drawing at the cell's horizontal midpoint centres the
        // number in the cell.
        final int cx = x + mItemWidth / 2;
        // Cells failing isCurrentMonth() get no ring, no progress and no number.
        if (calendar.isCurrentMonth()) {
            // Selected cells skip onDrawScheme() here, so they get no ring or progress arc from this method.
            if (!isSelected) {
                onDrawScheme(canvas, calendar, x, y);
            }
            // With both bounds set to today, this test holds only for the cell whose date equals
            // today, which is then drawn with mCurDayTextPaint instead of textPaint.
            if (startDate.compareTo(calendar) >= 0 && endDate.compareTo(calendar) <= 0) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
            }
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (calendar.isCurrentMonth()) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            // The ring's bounding square has side 2 * ringRadius and is centred in the cell.
            RectF rectF = new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
            canvas.drawArc(rectF, 0, 360, false, ringPaint);

            final String progressStr = calendar.getScheme();
            // A non-empty scheme must parse as a number, because Double.parseDouble throws
            // NumberFormatException on any other text.
            if (!StringUtils.isEmpty(progressStr) && startDate.compareTo(calendar) >= 0) {//今天之后的日期不显示进度条
                double progress = Double.parseDouble(progressStr);
                int sweepAngle = percentToAngle(progress);

                rectF = new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
                // A start angle of -90 degrees begins the arc at twelve o'clock, and a positive
                // sweep runs clockwise; a scheme of "50" gives a 180 degree half ring.
                canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint);
            }
        }
    }

    /**
     * Maps a percentage to degrees with 100 equal to 360, truncating toward zero: 12.5 gives 45
     * and 33.3 gives 119 (119.88 cut down). The value is not clamped to 0–100.
     */
    public static int percentToAngle(final double progress) {
        return (int) (progress * 3.6);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The dot's centre sits dotRadius above y + mItemHeight, so its lower edge touches y + mItemHeight.
        int cy = y + mItemHeight - dotRadius;
        canvas.drawCircle(cx, cy, dotRadius, circlePaint);

        // Uses the same centre and size as the ring in onDrawScheme, but no progress arc is drawn
        // over it.
        int ringCy = y + mItemHeight / 2;
        RectF rectF = new RectF(cx - ringRadius, ringCy - ringRadius, cx + ringRadius, ringCy + ringRadius);
        canvas.drawArc(rectF, 0, 360, false, ringPaint);
        return true;
    }

}

// Stand-in for haibin CalendarView's MonthView (com.haibin.calendarview, not served here): draws a month as 6 rows of 7 days through
// the hooks subclasses override: onDrawText, onDrawScheme, onDrawSelected (true to draw the scheme mark too),
// onLoopStart(x, y) = start of each day, onPreviewHook = before drawing (sizes known). The plain hooks draw day
// numbers, a dot for a scheme and a filled circle for the selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public class MonthView extends BaseView {
    static final int ROWS = 6;

    public MonthView(Context context) {
        super(context);
    }

    public void onLoopStart(int x, int y) {
    }

    public void onPreviewHook() {
    }

    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
    }

    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, Math.max(2, mItemHeight / 16f), mSchemePaint);
    }

    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = ROWS * (host != null ? host.itemHeight : 0);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) return;
        List<Calendar> cells = host.monthCells();
        measureItems(getWidth(), getHeight(), ROWS);
        onPreviewHook();
        for (int index = 0; index < cells.size(); index++) {
            Calendar day = cells.get(index);
            int x = (index % 7) * mItemWidth, y = (index / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = host.applyScheme(day);
            boolean isSelected = host.isSelected(day);
            boolean drawScheme = !isSelected;
            if (isSelected) drawScheme = onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, day, x, y);
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    Calendar cellAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || host == null) return null;
        int index = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        List<Calendar> cells = host.monthCells();
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }
}

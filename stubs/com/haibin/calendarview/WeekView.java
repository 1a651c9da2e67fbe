// Stand-in for haibin CalendarView's WeekView (com.haibin.calendarview, not served here): draws one week through the hooks subclasses
// override: onDrawText, onDrawScheme, onDrawSelected (true to draw the scheme mark too), onPreviewHook = before drawing.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    public void onPreviewHook() {
    }

    /**
     * In this stub these three drawing hooks have default bodies: the day number, a dot below it
     * and a circle behind it. In the library's WeekView they are abstract, so each subclass must
     * draw every cell itself.
     */
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
    }

    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, Math.max(2, mItemHeight / 16f), mSchemePaint);
    }

    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = host != null ? host.itemHeight : 0;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) return;
        List<Calendar> cells = host.weekCells();
        measureItems(getWidth(), getHeight(), 1);
        onPreviewHook();
        for (int index = 0; index < cells.size(); index++) {
            Calendar day = cells.get(index);
            int x = index * mItemWidth;
            boolean hasScheme = host.applyScheme(day);
            boolean isSelected = host.isSelected(day);
            boolean drawScheme = !isSelected;
            if (isSelected) drawScheme = onDrawSelected(canvas, day, x, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, day, x);
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    @Override
    Calendar cellAt(float x, float y) {
        if (mItemWidth <= 0 || host == null) return null;
        int index = (int) (x / mItemWidth);
        List<Calendar> cells = host.weekCells();
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }
}

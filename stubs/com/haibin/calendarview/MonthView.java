// Stand-in for haibin CalendarView's MonthView (com.haibin.calendarview, not served here): draws a month as 6 rows of 7 days through
// the hooks subclasses override: A = day text, y = scheme mark, z = selection (true to draw the scheme mark too),
// q(x, y) = start of each day, r = before drawing (sizes known). The plain hooks draw day numbers, a dot for a
// scheme and a filled circle for the selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public class MonthView extends BaseView {
    static final int ROWS = 6;

    public MonthView(Context context) {
        super(context);
    }

    public void q(int x, int y) {
    }

    public void r() {
    }

    public void A(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.d()), x + q / 2f, y + r,
                isSelected ? k : calendar.o() ? l : calendar.p() ? (hasScheme ? j : b_3) : c);
    }

    public void y(Canvas canvas, c calendar, int x, int y) {
        canvas.drawCircle(x + q / 2f, y + p - p / 8f, Math.max(2, p / 16f), h_3);
    }

    public boolean z(Canvas canvas, c calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(q, p) / 2f - 4, i);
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
        List<c> cells = host.monthCells();
        measureItems(getWidth(), getHeight(), ROWS);
        r();
        for (int index = 0; index < cells.size(); index++) {
            c day = cells.get(index);
            int x = (index % 7) * q, y = (index / 7) * p;
            q(x, y);
            boolean hasScheme = host.applyScheme(day);
            boolean isSelected = host.isSelected(day);
            boolean drawScheme = !isSelected;
            if (isSelected) drawScheme = z(canvas, day, x, y, hasScheme);
            if (hasScheme && drawScheme) y(canvas, day, x, y);
            A(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    c cellAt(float x, float y) {
        if (q <= 0 || p <= 0 || host == null) return null;
        int index = (int) (y / p) * 7 + (int) (x / q);
        List<c> cells = host.monthCells();
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }
}

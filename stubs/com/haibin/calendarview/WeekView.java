// Stand-in for haibin CalendarView's WeekView (com.haibin.calendarview, not served here): draws one week through the hooks subclasses
// override: z = day text, x = scheme mark, y = selection (true to draw the scheme mark too), q = before drawing.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    public void q() {
    }

    public void z(Canvas canvas, c calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.d()), x + q / 2f, r,
                isSelected ? k : calendar.o() ? l : calendar.p() ? (hasScheme ? j : b_3) : c);
    }

    public void x(Canvas canvas, c calendar, int x) {
        canvas.drawCircle(x + q / 2f, p - p / 8f, Math.max(2, p / 16f), h_3);
    }

    public boolean y(Canvas canvas, c calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + q / 2f, p / 2f, Math.min(q, p) / 2f - 4, i);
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
        List<c> cells = host.weekCells();
        measureItems(getWidth(), getHeight(), 1);
        q();
        for (int index = 0; index < cells.size(); index++) {
            c day = cells.get(index);
            int x = index * q;
            boolean hasScheme = host.applyScheme(day);
            boolean isSelected = host.isSelected(day);
            boolean drawScheme = !isSelected;
            if (isSelected) drawScheme = y(canvas, day, x, hasScheme);
            if (hasScheme && drawScheme) x(canvas, day, x);
            z(canvas, day, x, hasScheme, isSelected);
        }
    }

    @Override
    c cellAt(float x, float y) {
        if (q <= 0 || host == null) return null;
        int index = (int) (x / q);
        List<c> cells = host.weekCells();
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }
}

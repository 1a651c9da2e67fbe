// Stand-in for haibin CalendarView's BaseView (com.haibin.calendarview, not served here): what month and week views share, under
// the obfuscated names the callers' views use: q = item width, p = item height, r = text baseline; paints
// b_3 = this month's day text, c = other months' day text, h_3 = scheme mark, i = selection, j = scheme text,
// k = selected text, l = today's text; e = is in range, g = is intercepted. Set up by the CalendarView that shows it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseView extends View {
    protected int q;
    protected int p;
    protected float r;
    protected Paint b_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint h_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint k = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView host;

    public BaseView(Context context) {
        super(context);
    }

    /** Sets up the paints (initPaint); called once the view belongs to a calendar. */
    public void c() {
        float density = getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{b_3, c, j, k, l}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * density);
        }
        b_3.setColor(0xFF111111);
        c.setColor(0xFFE1E1E1);
        j.setColor(0xFF111111);
        k.setColor(0xFFFFFFFF);
        l.setColor(0xFFFF0000);
        h_3.setColor(0xFFFF9800);
        h_3.setStyle(Paint.Style.FILL);
        i.setColor(0xFF03A9F4);
        i.setStyle(Paint.Style.FILL);
    }

    /** True when the day lies within the calendar's range. */
    protected boolean e(Calendar calendar) {
        return host == null || host.isInRange(calendar);
    }

    /** True when the calendar's intercept listener blocks the day. */
    protected boolean g(Calendar calendar) {
        return host != null && host.isIntercepted(calendar);
    }

    void measureItems(int width, int height, int rows) {
        q = width / 7;
        p = rows > 0 ? height / rows : 0;
        Paint.FontMetrics fm = b_3.getFontMetrics();
        r = p / 2f - (fm.ascent + fm.descent) / 2f;
    }

    abstract c cellAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && host != null) {
            c cell = cellAt(event.getX(), event.getY());
            if (cell != null) host.onCellClicked(cell);
        }
        return true;
    }
}

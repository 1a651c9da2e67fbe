// Stand-in for haibin CalendarView's BaseView (com.haibin.calendarview, not served here): what month and week views share:
// item size, text baseline and paints, initPaint, isInRange and onCalendarIntercept. Set up by the CalendarView that
// shows it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView host;

    public BaseView(Context context) {
        super(context);
    }

    /** Sets up the paints (initPaint); called once the view belongs to a calendar. */
    public void initPaint() {
        float density = getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * density);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSchemeTextPaint.setColor(0xFF111111);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mCurDayTextPaint.setColor(0xFFFF0000);
        mSchemePaint.setColor(0xFFFF9800);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF03A9F4);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    /** True when the day lies within the calendar's range. */
    protected boolean isInRange(Calendar calendar) {
        return host == null || host.isInRange(calendar);
    }

    /** True when the calendar's intercept listener blocks the day. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return host != null && host.isIntercepted(calendar);
    }

    void measureItems(int width, int height, int rows) {
        mItemWidth = width / 7;
        mItemHeight = rows > 0 ? height / rows : 0;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    abstract Calendar cellAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && host != null) {
            Calendar cell = cellAt(event.getX(), event.getY());
            if (cell != null) host.onCellClicked(cell);
        }
        return true;
    }
}

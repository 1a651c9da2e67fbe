// Stand-in for TimelineView (com.github.vipulasri.timelineview, not served here): a list row's marker with a line
// above it (to the row before) and below it (to the row after). getTimeLineViewType tells a row's place in the list;
// initLine hides the line above for the first row, below for the last, both for an only row. Layout attributes read
// by name: marker (drawable), markerSize, lineSize (dimensions), startLineColor, endLineColor (colours).
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int markerSize;
    private boolean drawStartLine = true, drawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = Math.round(20 * density);
        float lineSize = 2 * density;
        startPaint.setColor(Color.GRAY);
        endPaint.setColor(Color.GRAY);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int ref = attrs.getAttributeResourceValue(i, 0);
            String value = attrs.getAttributeValue(i);
            switch (name) {
                case "marker":
                    if (ref != 0) marker = ContextCompat.getDrawable(context, ref);
                    break;
                case "markerSize":
                    markerSize = Math.round(dimension(context, ref, value, markerSize));
                    break;
                case "lineSize":
                    lineSize = dimension(context, ref, value, lineSize);
                    break;
                case "startLineColor":
                    startPaint.setColor(color(context, ref, value, startPaint.getColor()));
                    break;
                case "endLineColor":
                    endPaint.setColor(color(context, ref, value, endPaint.getColor()));
                    break;
                default:
                    break;
            }
        }
        startPaint.setStrokeWidth(lineSize);
        endPaint.setStrokeWidth(lineSize);
    }

    private static float dimension(Context context, int ref, String value, float fallback) {
        if (ref != 0) return context.getResources().getDimension(ref);
        if (value == null) return fallback;
        // The units in, mm and pt, which Android layouts accept, do not match this pattern, so
        // such values give the fallback.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([-0-9.]+)(dip|dp|sp|px)?").matcher(value);
        if (!m.matches()) return fallback;
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = unit == null || unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }

    private static int color(Context context, int ref, String value, int fallback) {
        if (ref != 0) return ContextCompat.getColor(context, ref);
        try {
            // Color.parseColor takes only #RRGGBB, #AARRGGBB and colour names, so the #RGB and
            // #ARGB forms a layout allows give the fallback here.
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** The row's place: START for the first of several, END for the last, ONLYONE for a single row, else NORMAL. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        drawStartLine = viewType != START && viewType != ONLYONE;
        drawEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = markerSize / 2f;
        if (drawStartLine) canvas.drawLine(cx, 0, cx, cy - half, startPaint);
        if (drawEndLine) canvas.drawLine(cx, cy + half, cx, getHeight(), endPaint);
        if (marker != null) {
            marker.setBounds(Math.round(cx - half), Math.round(cy - half), Math.round(cx + half), Math.round(cy + half));
            marker.draw(canvas);
        }
    }
}

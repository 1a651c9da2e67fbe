// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils, not served here): the drawing helper that puts an
// axis label on the canvas.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {
    }

    /**
     * Draws text at (x, y), shifted by the anchor's share of its width and height (0.5 centres it), turned by angleDegrees
     * round that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = metrics.descent - metrics.ascent;
        float drawX = x - width * anchor.x;
        float drawY = y - height * anchor.y - metrics.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, drawX, drawY, paint);
        }
    }
}

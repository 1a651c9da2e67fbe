// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, not served here): a line under the
// selected tab: as wide as the title (MODE_MATCH_EDGE), as its text (MODE_WRAP_CONTENT, here the title less its
// padding) or lineWidth (MODE_EXACTLY), drawn in the first colour with rounded ends.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight, lineWidth, roundRadius;
    private int titleLeft, titleRight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float height) {
        lineHeight = height;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float radius) {
        roundRadius = radius;
    }

    /**
     * Only the first colour is kept; the library blends through the list as the pager scrolls.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onSelectedTitleMoved(int left, int right) {
        // The line jumps to the new title; the library's line slides there during scrolling.
        titleLeft = left;
        titleRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleRight <= titleLeft) return;
        float left = titleLeft, right = titleRight;
        if (mode == MODE_EXACTLY) {
            float centre = (titleLeft + titleRight) / 2f;
            left = centre - lineWidth / 2;
            right = centre + lineWidth / 2;
        } else if (mode == MODE_WRAP_CONTENT) {
            // Assumes the titles' 10dp side padding; the library uses the title's measured content
            // bounds.
            float inset = 10 * getResources().getDisplayMetrics().density;
            left += inset;
            right -= inset;
        }
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}

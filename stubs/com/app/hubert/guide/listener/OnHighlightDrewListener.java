// Stand-in for NewbieGuide's OnHighlightDrewListener (com.app.hubert.guide, not served here): draws a highlight's hole.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rect);
}

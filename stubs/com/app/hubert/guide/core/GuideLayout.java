// Stand-in for NewbieGuide's guide overlay (com.app.hubert.guide, not served here): a dimmed layer with a hole per highlight
// (drawn by the options' listener, else a cleared rounded rectangle), the page's layout and the tips.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        if (page.everywhereCancelable) setOnClickListener(v -> controller.k());
        if (page.layoutRes != 0) {
            View layout = inflate(context, page.layoutRes, null);
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            for (int id : page.clickToDismissIds) {
                View target = layout.findViewById(id);
                if (target != null) target.setOnClickListener(v -> controller.k());
            }
            if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(layout, controller);
        }
        for (HighLight highLight : page.highLights) {
            RelativeGuide guide = highLight.options == null ? null : highLight.options.relativeGuide;
            if (guide == null) continue;
            View tip = inflate(context, guide.layout, null);
            addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            guide.onLayoutInflated(tip);
            guide.onLayoutInflated(tip, controller);
        }
    }

    private RectF rectOf(HighLight highLight) {
        int[] self = new int[2], target = new int[2];
        getLocationOnScreen(self);
        highLight.view.getLocationOnScreen(target);
        float left = target[0] - self[0] - highLight.padding, top = target[1] - self[1] - highLight.padding;
        return new RectF(left, top, left + highLight.view.getWidth() + 2 * highLight.padding,
                top + highLight.view.getHeight() + 2 * highLight.padding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int child = page.layoutRes != 0 ? 1 : 0;
        for (HighLight highLight : page.highLights) {
            RelativeGuide guide = highLight.options == null ? null : highLight.options.relativeGuide;
            if (guide == null || child >= getChildCount()) continue;
            View tip = getChildAt(child++);
            RectF rect = rectOf(highLight);
            RelativeGuide.MarginInfo margin = new RelativeGuide.MarginInfo();
            margin.leftMargin = (int) rect.left;
            // Any gravity but Gravity.TOP puts the tip below the highlight in this stub;
            // NewbieGuide also places tips to the left or right for Gravity.LEFT and
            // Gravity.RIGHT.
            margin.topMargin = guide.gravity == Gravity.TOP ? (int) rect.top - tip.getHeight() : (int) rect.bottom;
            guide.offsetMargin(margin, this, tip);
            tip.setTranslationX(margin.leftMargin - tip.getLeft());
            tip.setTranslationY(margin.topMargin - tip.getTop());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB2000000);
        for (HighLight highLight : page.highLights) {
            RectF rect = rectOf(highLight);
            // This stub draws either the listener's hole or the cleared rectangle; NewbieGuide
            // clears the shape and then also calls the listener.
            if (highLight.options != null && highLight.options.onHighlightDrewListener != null) {
                highLight.options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
            } else {
                canvas.drawRoundRect(rect, highLight.round, highLight.round, clear);
            }
        }
    }
}

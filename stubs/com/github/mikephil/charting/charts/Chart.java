// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts, not served here). The stand-in is a plain view: it
// holds the data, axes, legend, description, marker and settings given to it, and draws none of them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends FrameLayout {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private T data;
    private String noDataText = "No chart data available.";
    private IMarker marker;
    private boolean touchEnabled = true;
    private float extraLeftOffset, extraRightOffset, extraBottomOffset;
    private int animationMillisY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    /**
     * MPAndroidChart's setData also recomputes the axis ranges and redraws; this stub only stores
     * the data.
     */
    public void setData(T data) {
        this.data = data;
    }

    /** Drops the data, so the chart holds none. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        requestLayout();
    }

    /**
     * The text is kept but never drawn, even while the data is null.
     */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** The stand-in draws no animation; the duration is kept. */
    public void animateY(int durationMillis) {
        animationMillisY = durationMillis;
    }
}

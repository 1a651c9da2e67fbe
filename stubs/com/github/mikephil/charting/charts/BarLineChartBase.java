// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts, not served here): a chart with x and
// left/right y axes, gestures and a zoom (kept, not drawn).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, leftTransformer);
    private boolean dragXEnabled = true, dragYEnabled = true, scaleXEnabled = true, scaleYEnabled = true, pinchZoom;
    private float scaleX = 1f, scaleY = 1f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public XAxisRenderer getXAxisRenderer() {
        return xAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public boolean isDragEnabled() {
        return dragXEnabled || dragYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragXEnabled = dragYEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /**
     * Only stored: nothing here handles pinch or drag gestures.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Multiplies the zoom by the given factors (the centre point is not used: nothing is drawn). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // In MPAndroidChart the zoom goes through the view-port handler and stays within its scale
        // limits; here the factors multiply without any bound.
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
    }

    /** Sets the least zoom and zooms in to it where the zoom is below it. */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleX = Math.max(this.scaleX, scaleX);
        this.scaleY = Math.max(this.scaleY, scaleY);
    }

    public void fitScreen() {
        scaleX = 1f;
        scaleY = 1f;
    }
}

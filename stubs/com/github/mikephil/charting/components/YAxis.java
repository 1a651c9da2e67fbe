// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components, not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /**
     * MPAndroidChart defaults to Color.GRAY, 0xFF888888; this differs.
     */
    private int zeroLineColor = 0xFF808080;
    private float spaceBottom = 10f;

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }
}

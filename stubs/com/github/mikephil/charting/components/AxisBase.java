// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components, not served here): an axis's range, steps,
// grid and label settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private int labelCount = 6;
    private int gridColor = 0xFF808080, axisLineColor = 0xFF808080;
    private boolean drawGridLines = true, gridDashed, axisLineDashed;
    private float dashLength, dashSpace, dashPhase;
    private ValueFormatter valueFormatter;
    private float axisMinimum, axisMaximum;

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * MPAndroidChart clamps the count to between 2 and 25; this stub keeps any value.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashed = true;
        dashLength = lineLength;
        dashSpace = spaceLength;
        dashPhase = phase;
    }

    public void disableGridDashedLine() {
        gridDashed = false;
    }

    public void disableAxisLineDashedLine() {
        axisLineDashed = false;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * No range is ever computed from the data here, so the getters return 0 until these setters
     * are called.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}

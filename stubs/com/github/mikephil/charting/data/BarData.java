// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data, not served here).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Bar width in x units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }
}

// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts, not served here); see Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the x range leaves room for the half bar at each end (kept, not drawn). */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }
}

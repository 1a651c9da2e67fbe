/*
 * Holds one LineChart and its Context, and configures the chart through MPAndroidChart calls. The
 * axis, touch and marker setters change that chart in place, setLineData replaces its data with a
 * single dataset and redraws it, and showNoData clears it. The context is used only to resolve the
 * colour resource in setLineData.
 */
package com.valrevan.gps.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Sets up a statistics line chart: one coloured line over the x axis at the bottom.
 */
public class LineChartUtil {
    private final Context context;
    private final LineChart chart;

    public LineChartUtil(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }

    public LineChart getLineChart() {
        return chart;
    }

    public void showNoData(String text) {
        // Clearing the data first is what makes the chart draw the no-data text instead of the old
        // line.
        chart.clear();
        chart.setNoDataText(text);
        chart.invalidate();
    }

    public void setLineData(List<Entry> values, int colorRes, boolean drawFilled) {
        // By default there are no circles at the points and the segments are straight (lineMode
        // 0).
        setLineData(values, colorRes, drawFilled, false, 0);
    }

    /**
     * lineMode 0 draws straight segments, any other value a smoothed curve.
     */
    public void setLineData(List<Entry> values, int colorRes, boolean drawFilled, boolean drawCircles, int lineMode) {
        // colorRes is a colour resource id; the one resolved colour is used for the line, the fill
        // and the circles.
        int color = ContextCompat.getColor(context, colorRes);
        // The label is empty because the legend is disabled below, so it is never drawn.
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(color);
        set.setDrawFilled(drawFilled);
        set.setFillColor(color);
        set.setDrawCircles(drawCircles);
        set.setCircleColor(color);
        set.setDrawValues(false);
        set.setMode(lineMode == 0 ? LineDataSet.Mode.LINEAR : LineDataSet.Mode.CUBIC_BEZIER);
        // Each call replaces any earlier data, so the chart holds one line at a time.
        chart.setData(new LineData(set));
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    public void setXAxisValueFormatter(ValueFormatter formatter) {
        chart.getXAxis().setValueFormatter(formatter);
    }

    public void setXAxisOffsets(float xOffset, float yOffset, float labelRotation) {
        XAxis axis = chart.getXAxis();
        axis.setXOffset(xOffset);
        axis.setYOffset(yOffset);
        axis.setLabelRotationAngle(labelRotation);
    }

    public void setYAxisOffsets(float xOffset, float yOffset, float spaceBottom) {
        chart.getAxisLeft().setXOffset(xOffset);
        chart.getAxisLeft().setYOffset(yOffset);
        chart.getAxisLeft().setSpaceBottom(spaceBottom);
    }

    /** Whether the first and last x labels may reach past the chart's edges. */
    public void setAxisOverflow(boolean overflow) {
        // The library flag has the opposite sense: avoiding clipping keeps the edge labels inside,
        // so overflow true passes false.
        chart.getXAxis().setAvoidFirstLastClipping(!overflow);
    }

    public void setupXAxis() {
        XAxis axis = chart.getXAxis();
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels at whole steps, so entries at x 0, 1 and 2 get one label
        // each and no fractional repeats.
        axis.setGranularity(1f);
        axis.setDrawGridLines(false);
    }

    public void setupYAxis() {
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(true);
    }

    public void setTouchEnabled(boolean enabled) {
        chart.setTouchEnabled(enabled);
    }

    public void setMarkerView(MarkerView marker) {
        // The marker is given the chart before it is attached so it can place itself against that
        // chart.
        marker.setChartView(chart);
        chart.setMarker(marker);
    }
}

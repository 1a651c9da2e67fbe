// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils, not served here): the chart's
// drawing area; the stand-in charts draw nothing, so it holds no sizes.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

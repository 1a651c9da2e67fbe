// Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils, not served here): a point of two floats, used
// for a marker's offset and a label's anchor.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight, not served here): the value a user picked
// on a chart.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

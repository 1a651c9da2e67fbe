// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils, not served here): maps values to pixels in a
// chart's drawing area.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }
}

// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data, not served here): a labelled list of entries with
// its colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    /**
     * MPAndroidChart's default highlight colour is rgb(255, 187, 115); this stub uses grey.
     */
    private int highLightColor = 0xFFBBBBBB;
    private boolean drawValues = true;

    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}

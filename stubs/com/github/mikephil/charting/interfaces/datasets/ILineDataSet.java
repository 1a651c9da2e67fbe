// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting.interfaces.datasets, not served here).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();
}

// Stand-in for MPAndroidChart's IMarker (com.github.mikephil.charting.components, not served here): what a chart shows over
// a picked value.
package com.github.mikephil.charting.components;

public interface IMarker {
}

package com.valrevan.gps.listener;

/** Told that the data a screen shows has changed. */
public interface OnDataChangedListener {
    void onDataChanged();
}

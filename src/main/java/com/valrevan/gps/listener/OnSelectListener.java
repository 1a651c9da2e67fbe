package com.valrevan.gps.listener;

/** Click on the start (1) or end (2) time of a time range. */
public interface OnSelectListener {
    void onTimeRangeClick(int type);
}

package com.valrevan.gps.listener;

/** Receives the point of interest that holds the shown device (or null) and whether to ask for permission. */
public interface PoiSelectListener<T> {
    void onSelected(T poi, boolean askPermission);
}

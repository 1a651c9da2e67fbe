package com.valrevan.gps.listener;

/** Listener slot of the map view for a selected device; the map calls no method on it. */
public interface DeviceSelectListener {
}

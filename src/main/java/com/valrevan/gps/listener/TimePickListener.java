package com.valrevan.gps.listener;

/** Receives the time picked in a picker, as the picker formats it. */
public interface TimePickListener {
    void onTimePicked(String time);
}

package com.valrevan.gps.listener;

/** Told the outcome code of a dialog's action (0 on success). */
public interface ActionCallback {
    void onAction(int code);
}

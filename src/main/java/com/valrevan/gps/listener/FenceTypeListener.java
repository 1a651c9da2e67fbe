package com.valrevan.gps.listener;

/** Receives the fence type chosen in the fence type dialog. */
public interface FenceTypeListener {
    void onTypeSelected(int type);
}

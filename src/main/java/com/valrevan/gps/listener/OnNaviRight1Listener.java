package com.valrevan.gps.listener;

/** Click on the first right-hand button of a navigation bar. */
public interface OnNaviRight1Listener {
    void onRight1CallBack();
}

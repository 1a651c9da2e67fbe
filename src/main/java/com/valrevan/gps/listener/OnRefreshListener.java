package com.valrevan.gps.listener;

/** Clicks on a message list's overflow and settings buttons. */
public interface OnRefreshListener {
    void onOverflowClick();

    void onSettingsClick();
}

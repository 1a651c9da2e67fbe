package com.valrevan.gps.widget;

/**
 * Told once an address has been shown.
 */
public interface OnAddressSuccess {
    void onSuccess();
}

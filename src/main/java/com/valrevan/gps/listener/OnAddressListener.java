/*
 * Callback interface delivering a single address string to its receiver.
 */
package com.valrevan.gps.listener;

public interface OnAddressListener {
    void onAddress(String address);
}

/*
 * Callback that reports one selected index, as an int, to its implementer.
 */
package com.valrevan.gps.listener;

public interface OnIndexSelectedListener {
    void onSelected(int index);
}

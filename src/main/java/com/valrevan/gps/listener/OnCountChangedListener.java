/*
 * Single-method callback that delivers one integer count to its implementer.
 */
package com.valrevan.gps.listener;

public interface OnCountChangedListener {
    void onChanged(int count);
}

/*
 * Callback that passes a single int argument, named total, to its implementer.
 */
package com.valrevan.gps.listener;

public interface OnRetryListener {
    void onRetry(int total);
}

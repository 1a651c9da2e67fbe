package com.valrevan.gps.core.base;

/**
 * Listener of a request that can fail before the server answers.
 */
public interface BaseCallback {
    void onNetworkError();
}

/*
 * Callback that returns a result as two strings, first and second, in one call.
 */
package com.valrevan.gps.listener;

public interface PairStringCallback {
    void onResult(String first, String second);
}

/*
 * Generic single-method callback that hands one value of type T to its implementer.
 */
package com.valrevan.gps.listener;

public interface OnDataListener<T> {
    void onData(T data);
}

/*
 * Generic callback through which a single value of type T reaches the implementer.
 */
package com.valrevan.gps.listener;

public interface OnValueListener<T> {
    void onValue(T value);
}

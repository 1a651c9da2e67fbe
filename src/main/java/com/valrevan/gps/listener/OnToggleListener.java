/*
 * Generic callback reporting an item of type T together with its new enabled flag.
 */
package com.valrevan.gps.listener;

public interface OnToggleListener<T> {
    void onToggle(T item, boolean enabled);
}

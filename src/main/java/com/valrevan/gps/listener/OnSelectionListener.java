/*
 * Callback that hands one selected item, as a String, to its implementer.
 */
package com.valrevan.gps.listener;

public interface OnSelectionListener {
    void onSelect(String item);
}

/*
 * Callback that receives a confirmed key and value, both passed as strings.
 */
package com.valrevan.gps.listener;

public interface OnInputConfirmListener {
    void onConfirm(String key, String value);
}

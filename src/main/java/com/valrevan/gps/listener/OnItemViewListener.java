/*
 * Generic callback that receives an item together with the View tied to it.
 */
package com.valrevan.gps.listener;

import android.view.View;

public interface OnItemViewListener<T> {
    void onItemView(T item, View view);
}

/*
 * Callback reporting a click on a view together with its list position.
 */
package com.valrevan.gps.listener;

import android.view.View;

public interface CommandPreviewListener {
    void onClick(View view, int position);
}

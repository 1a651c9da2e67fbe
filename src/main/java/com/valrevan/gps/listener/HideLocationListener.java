package com.valrevan.gps.listener;

import android.app.Dialog;

/** Receives the hide-location result: "1" hiding started, "0" ended, "-1" expired. */
public interface HideLocationListener {
    void onResult(Dialog dialog, String result);
}

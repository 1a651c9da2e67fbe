package com.cyriro.utils;

import android.widget.Toast;

import com.cyriro.BaseFrame;

/**
 * Short toasts from anywhere, on the application context.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(String message) {
        Toast.makeText(BaseFrame.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}

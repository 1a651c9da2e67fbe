// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer, not served here): hands log lines on to android.util.Log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void printfError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

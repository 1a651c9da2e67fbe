// Stand-in for apkfuns LogUtils (com.apkfuns.logutils, not served here): hands each message on to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    static final String TAG = "LogUtils";

    private LogUtils() {
    }

    static String text(Object... args) {
        if (args == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            Object o = args[i];
            if (o instanceof Throwable) sb.append(Log.getStackTraceString((Throwable) o));
            else sb.append(o);
        }
        return sb.toString();
    }

    public static void v(Object... args) {
        Log.v(TAG, text(args));
    }

    public static void d(Object... args) {
        Log.d(TAG, text(args));
    }

    public static void i(Object... args) {
        Log.i(TAG, text(args));
    }

    public static void w(Object... args) {
        Log.w(TAG, text(args));
    }

    public static void e(Object... args) {
        Log.e(TAG, text(args));
    }
}

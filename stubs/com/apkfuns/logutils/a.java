// Stand-in for apkfuns LogUtils under its obfuscated name com.apkfuns.logutils.a (not served here): hands on to android.util.Log.
package com.apkfuns.logutils;

public final class a {
    private a() {
    }

    public static void a(Object... args) {
        LogUtils.v(args);
    }

    public static void b(Object... args) {
        LogUtils.i(args);
    }

    public static void c(Object... args) {
        LogUtils.d(args);
    }

    public static void d(Object... args) {
        LogUtils.e(args);
    }

    public static void e(Object... args) {
        LogUtils.w(args);
    }
}

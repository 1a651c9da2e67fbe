// Stands for utilcodex's KeyboardUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 KeyboardUtils.
package com.blankj.utilcode.util.r8;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** hideSoftInput(activity) */
    public static void d(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    /** hideSoftInput(view) */
    public static void e(View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }

    /** hideSoftInput(activity) */
    public static void e(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    /** showSoftInput(view) */
    public static void f(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    /** hideSoftInput(activity) */
    public static void h(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    /** showSoftInput(activity) */
    public static void k(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(activity);
    }

    /** unregisterSoftInputChangedListener */
    public static void o(Window window) {
        com.blankj.utilcode.util.KeyboardUtils.unregisterSoftInputChangedListener(window);
    }

    public static void registerSoftInputChangedListener(Activity activity,
            com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }
}

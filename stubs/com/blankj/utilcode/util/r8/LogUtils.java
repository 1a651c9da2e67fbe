// Stands for utilcodex's LogUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 LogUtils.
package com.blankj.utilcode.util.r8;

public final class LogUtils {
    private LogUtils() {
    }

    /** d */
    public static void j(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    /** w */
    public static void G(Object... contents) {
        com.blankj.utilcode.util.LogUtils.w(contents);
    }
}

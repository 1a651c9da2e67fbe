// Stands for utilcodex's ScreenUtils under the member name that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); hands on to the real utilcodex
// 1.31.1 ScreenUtils.
package com.blankj.utilcode.util.r8;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** getScreenWidth */
    public static int d() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }
}

// Stands for utilcodex's ColorUtils under the member name that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); hands on to the real utilcodex
// 1.31.1 ColorUtils.
package com.blankj.utilcode.util.r8;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** getColor */
    public static int a(int id) {
        return com.blankj.utilcode.util.ColorUtils.getColor(id);
    }
}

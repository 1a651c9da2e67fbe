// Stands for utilcodex's StringUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 StringUtils.
package com.blankj.utilcode.util.r8;

public final class StringUtils {
    private StringUtils() {
    }

    /** equals */
    public static boolean a(CharSequence a, CharSequence b) {
        return com.blankj.utilcode.util.StringUtils.equals(a, b);
    }

    /** getString */
    public static String c(int id) {
        return com.blankj.utilcode.util.StringUtils.getString(id);
    }

    /** getString(id, formatArgs) */
    public static String d(int id, Object... formatArgs) {
        return com.blankj.utilcode.util.StringUtils.getString(id, formatArgs);
    }

    /** isEmpty */
    public static boolean e(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static String format(String str, Object... args) {
        return com.blankj.utilcode.util.StringUtils.format(str, args);
    }

    public static String getString(int id) {
        return com.blankj.utilcode.util.StringUtils.getString(id);
    }
}

// Stands for the R8-shortened name d0 that the decompiled code gives to utilcodex's StringUtils (and one
// ThreadUtils member) in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class d0 {
    private d0() {
    }

    /** StringUtils.equals */
    public static boolean a(CharSequence a, CharSequence b) {
        return StringUtils.equals(a, b);
    }

    /** StringUtils.format */
    public static String b(String format, Object... args) {
        return StringUtils.format(format, args);
    }

    /** StringUtils.getString */
    public static String c(int id) {
        return StringUtils.getString(id);
    }

    /** StringUtils.getString(id, formatArgs) */
    public static String d(int id, Object... formatArgs) {
        return StringUtils.getString(id, formatArgs);
    }

    /** StringUtils.isEmpty */
    public static boolean e(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    /** ThreadUtils.runOnUiThread */
    public static void k(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}

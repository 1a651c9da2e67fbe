// Stands for the R8-shortened name c0 that the decompiled code gives to utilcodex's SizeUtils and StringUtils
// members in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class c0 {
    private c0() {
    }

    /** SizeUtils.dp2px */
    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    /** SizeUtils.dp2px, for Kotlin callers that pass an Int */
    public static int a(int dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    /** StringUtils.equals */
    public static boolean a(CharSequence a, CharSequence b) {
        return StringUtils.equals(a, b);
    }

    /** StringUtils.getString */
    public static String c(int id) {
        return StringUtils.getString(id);
    }

    /** SizeUtils.px2dp */
    public static int d(float pxValue) {
        return SizeUtils.px2dp(pxValue);
    }

    /** SizeUtils.px2dp, for Kotlin callers that pass an Int */
    public static int d(int pxValue) {
        return SizeUtils.px2dp(pxValue);
    }

    /** StringUtils.isEmpty */
    public static boolean e(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    /** SizeUtils.sp2px */
    public static int e(float spValue) {
        return SizeUtils.sp2px(spValue);
    }

    /** SizeUtils.sp2px, for Kotlin callers that pass an Int */
    public static int e(int spValue) {
        return SizeUtils.sp2px(spValue);
    }

    /** StringUtils.isSpace: null or only white space */
    public static boolean g(String s) {
        return StringUtils.isSpace(s);
    }
}

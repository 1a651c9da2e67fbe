// Stands for the R8-shortened name b0 that the decompiled code gives to utilcodex's SizeUtils and ScreenUtils
// members in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class b0 {
    private b0() {
    }

    /** ScreenUtils.getScreenHeight */
    public static int a() {
        return ScreenUtils.getScreenHeight();
    }

    /** SizeUtils.dp2px */
    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    /** SizeUtils.dp2px, for Kotlin callers that pass an Int */
    public static int a(int dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    /** SizeUtils.px2dp */
    public static int b(float pxValue) {
        return SizeUtils.px2dp(pxValue);
    }

    /** SizeUtils.px2dp, for Kotlin callers that pass an Int */
    public static int b(int pxValue) {
        return SizeUtils.px2dp(pxValue);
    }

    /** ScreenUtils.getAppScreenHeight */
    public static int c() {
        return ScreenUtils.getAppScreenHeight();
    }

    /** SizeUtils.sp2px */
    public static int c(float spValue) {
        return SizeUtils.sp2px(spValue);
    }

    /** ScreenUtils.getScreenWidth */
    public static int d() {
        return ScreenUtils.getScreenWidth();
    }
}

// Stands for the R8-shortened name a0 that the decompiled code gives to utilcodex's ScreenUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class a0 {
    private a0() {
    }

    /** ScreenUtils.getScreenHeight */
    public static int a() {
        return ScreenUtils.getScreenHeight();
    }

    /** ScreenUtils.getScreenWidth */
    public static int d() {
        return ScreenUtils.getScreenWidth();
    }
}

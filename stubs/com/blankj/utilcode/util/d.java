// Stands for the R8-shortened name d that the decompiled code gives to utilcodex's BarUtils in a minified
// build; hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class d {
    private d() {
    }

    /** BarUtils.getStatusBarHeight */
    public static int b() {
        return BarUtils.getStatusBarHeight();
    }
}

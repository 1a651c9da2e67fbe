// Stands for the R8-shortened name i that the decompiled code gives to utilcodex's SizeUtils in a minified
// build; hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class i {
    private i() {
    }

    /** SizeUtils.dp2px */
    public static int c(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}

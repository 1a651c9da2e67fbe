// Stands for the R8-shortened name h that the decompiled code gives to utilcodex's ColorUtils in a minified
// build; hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class h {
    private h() {
    }

    /** ColorUtils.getColor */
    public static int a(int id) {
        return ColorUtils.getColor(id);
    }
}

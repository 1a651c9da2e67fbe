// Stands for the R8-shortened name d0 that the decompiled code gives to utilcodex's StringUtils
// in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class d0 {
    private d0() {
    }

    /** StringUtils.getString */
    public static String c(int id) {
        return StringUtils.getString(id);
    }
}

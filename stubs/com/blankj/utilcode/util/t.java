// Stands for the R8-shortened name t that the decompiled code gives to utilcodex's ObjectUtils in a minified
// build; hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class t {
    private t() {
    }

    /** ObjectUtils.equals */
    public static boolean a(Object o1, Object o2) {
        return ObjectUtils.equals(o1, o2);
    }
}

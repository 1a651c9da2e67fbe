// Stands for the R8-shortened name s that the decompiled code gives to utilcodex's ObjectUtils
// in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class s {
    private s() {
    }

    /** ObjectUtils.isEmpty */
    public static boolean a(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }
}

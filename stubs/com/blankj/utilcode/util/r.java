// Stands for the R8-shortened name r that the decompiled code gives to utilcodex's JsonUtils in a minified
// build; hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class r {
    private r() {
    }

    /** JsonUtils.getString(json, key) */
    public static String c(String json, String key) {
        return JsonUtils.getString(json, key);
    }
}

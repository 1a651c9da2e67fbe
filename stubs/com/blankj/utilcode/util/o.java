// Stands for the R8-shortened name o that the decompiled code gives to utilcodex's GsonUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class o {
    private o() {
    }

    /** GsonUtils.fromJson(json, Class) */
    public static <T> T d(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    /** GsonUtils.fromJson(json, Type) */
    public static <T> T e(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    /** GsonUtils.toJson */
    public static String h(Object object) {
        return GsonUtils.toJson(object);
    }

    /** GsonUtils.toJson */
    public static String j(Object object) {
        return GsonUtils.toJson(object);
    }
}

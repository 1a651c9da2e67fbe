// Stands for the R8-shortened name a that the decompiled code gives to fastjson 1.2.83's JSON; hands on to the
// real JSON.parseObject.
package com.alibaba.fastjson;

public final class a {
    private a() {
    }

    /** JSON.parseObject(text, clazz) */
    public static <T> T h(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}

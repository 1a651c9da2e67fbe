// Stands for the R8-shortened name f0 that the decompiled code gives to utilcodex's TimeUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class f0 {
    private f0() {
    }

    /** TimeUtils.getNowString(format) */
    public static String g(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    /** TimeUtils.getSafeDateFormat */
    public static SimpleDateFormat h(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }
}

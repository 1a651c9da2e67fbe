// Stands for the R8-shortened name c that the decompiled code gives to utilcodex's AppUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class c {
    private c() {
    }

    /** AppUtils.getAppPackageName */
    public static String a() {
        return AppUtils.getAppPackageName();
    }

    /** AppUtils.getAppVersionName */
    public static String d() {
        return AppUtils.getAppVersionName();
    }

    /** AppUtils.isAppForeground */
    public static boolean f() {
        return AppUtils.isAppForeground();
    }

    /** AppUtils.relaunchApp */
    public static void g() {
        AppUtils.relaunchApp();
    }
}

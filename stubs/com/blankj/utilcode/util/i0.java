// Stands for the R8-shortened name i0 that the decompiled code gives to utilcodex's Utils in a minified build;
// hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.app.Application;

public final class i0 {
    private i0() {
    }

    /** Utils.getApp */
    public static Application a() {
        return Utils.getApp();
    }
}

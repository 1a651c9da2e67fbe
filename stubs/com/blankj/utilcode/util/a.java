// Stands for the R8-shortened name a that the decompiled code gives to utilcodex's ActivityUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class a {
    private a() {
    }

    /** ActivityUtils.getTopActivity */
    public static Activity f() {
        return ActivityUtils.getTopActivity();
    }
}

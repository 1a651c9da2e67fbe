// Stands for the R8-shortened name x that the decompiled code gives to utilcodex's ResourceUtils in a minified
// build; hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class x {
    private x() {
    }

    /** ResourceUtils.getDrawable */
    public static Drawable a(int id) {
        return ResourceUtils.getDrawable(id);
    }
}

// Stands for utilcodex's SizeUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 SizeUtils.
package com.blankj.utilcode.util.r8;

import android.view.View;

public final class SizeUtils {
    private SizeUtils() {
    }

    /** dp2px */
    public static int a(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }

    /** getMeasuredWidth */
    public static int b(View view) {
        return com.blankj.utilcode.util.SizeUtils.getMeasuredWidth(view);
    }
}

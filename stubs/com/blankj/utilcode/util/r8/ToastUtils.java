// Stands for utilcodex's ToastUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 ToastUtils.
package com.blankj.utilcode.util.r8;

import android.view.View;

public final class ToastUtils {
    private final com.blankj.utilcode.util.ToastUtils maker;

    private ToastUtils(com.blankj.utilcode.util.ToastUtils maker) {
        this.maker = maker;
    }

    /** make */
    public static ToastUtils o() {
        return new ToastUtils(com.blankj.utilcode.util.ToastUtils.make());
    }

    /** setDurationIsLong */
    public ToastUtils q(boolean isLong) {
        maker.setDurationIsLong(isLong);
        return this;
    }

    /** setGravity */
    public ToastUtils r(int gravity, int xOffset, int yOffset) {
        maker.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    /** show(View) */
    public void s(View view) {
        maker.show(view);
    }

    /** show(CharSequence) */
    public void w(CharSequence text) {
        maker.show(text);
    }

    /** showLong(resId) */
    public static void x(int resId) {
        com.blankj.utilcode.util.ToastUtils.showLong(resId);
    }

    /** showLong */
    public static void y(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    /** showShort */
    public static void z(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    /** showShort(resId) */
    public static void A(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }

    /** showShort */
    public static void B(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    /** showLong */
    public static void C(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }
}

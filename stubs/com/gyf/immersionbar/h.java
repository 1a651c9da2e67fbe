// Stands for the R8-shortened name h that the decompiled code gives to ImmersionBar 3.2.2's ImmersionBar; each
// member hands on to the real ImmersionBar that it wraps.
package com.gyf.immersionbar;

import android.app.Activity;

public final class h {
    private final ImmersionBar bar;

    private h(ImmersionBar bar) {
        this.bar = bar;
    }

    /** ImmersionBar.with(activity) */
    public static h h0(Activity activity) {
        return new h(ImmersionBar.with(activity));
    }

    /** statusBarDarkFont */
    public h b0(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    /** init */
    public void B() {
        bar.init();
    }
}

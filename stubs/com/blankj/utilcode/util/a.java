// Stands for the R8-shortened name a that the decompiled code gives to utilcodex's ActivityUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class a {
    private a() {
    }

    /** ActivityUtils.finishAllActivities */
    public static void b() {
        ActivityUtils.finishAllActivities();
    }

    /** ActivityUtils.finishOtherActivities */
    public static void b(Class<? extends Activity> clz) {
        ActivityUtils.finishOtherActivities(clz);
    }

    /** ActivityUtils.finishOtherActivities */
    public static void d(Class<? extends Activity> clz) {
        ActivityUtils.finishOtherActivities(clz);
    }

    /** ActivityUtils.getTopActivity */
    public static Activity f() {
        return ActivityUtils.getTopActivity();
    }

    /** ActivityUtils.getTopActivity */
    public static Activity i() {
        return ActivityUtils.getTopActivity();
    }

    /** ActivityUtils.startActivity(extras, clz) */
    public static void k(Bundle extras, Class<? extends Activity> clz) {
        ActivityUtils.startActivity(extras, clz);
    }

    /** ActivityUtils.startActivity(clz) */
    public static void l(Class<? extends Activity> clz) {
        ActivityUtils.startActivity(clz);
    }

    /** ActivityUtils.startActivity(intent) */
    public static boolean m(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }

    /** ActivityUtils.startActivity(clz) */
    public static void o(Class<? extends Activity> clz) {
        ActivityUtils.startActivity(clz);
    }

    /** ActivityUtils.startActivity(intent) */
    public static boolean q(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }
}

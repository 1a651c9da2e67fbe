// Stands for the R8-shortened name b that the decompiled code gives to Glide 4.16.0's Glide class; each member
// hands on to the real Glide.with.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class b {
    private b() {
    }

    /** Glide.with(context) */
    public static RequestManager t(Context context) {
        return Glide.with(context);
    }

    /** Glide.with(activity) */
    public static RequestManager w(FragmentActivity activity) {
        return Glide.with(activity);
    }
}

// Stands for the R8-shortened name f that the decompiled code gives to Glide 4.16.0's RequestOptions; hands on to
// the real RequestOptions.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public final class f {
    private f() {
    }

    /** RequestOptions.bitmapTransform */
    public static RequestOptions j0(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}

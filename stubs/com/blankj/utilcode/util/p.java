// Stands for the R8-shortened name p that the decompiled code gives to utilcodex's ImageUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;

public final class p {
    private p() {
    }

    /** ImageUtils.drawable2Bytes */
    public static byte[] d(Drawable drawable) {
        return ImageUtils.drawable2Bytes(drawable);
    }

    /** ImageUtils.getBitmap(resId) */
    public static Bitmap e(int resId) {
        return ImageUtils.getBitmap(resId);
    }

    /** ImageUtils.save2Album */
    public static File h(Bitmap src, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(src, format);
    }

    /** ImageUtils.view2Bitmap */
    public static Bitmap j(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}

// Stands for the R8-shortened name w that the decompiled code gives to utilcodex's ResourceUtils and RegexUtils
// members in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class w {
    private w() {
    }

    /** ResourceUtils.getDrawable */
    public static Drawable a(int id) {
        return ResourceUtils.getDrawable(id);
    }

    /** RegexUtils.isEmail */
    public static boolean a(CharSequence input) {
        return RegexUtils.isEmail(input);
    }

    /** RegexUtils.isMatch */
    public static boolean b(String regex, CharSequence input) {
        return RegexUtils.isMatch(regex, input);
    }
}

// Stands for the R8-shortened name f that the decompiled code gives to utilcodex's ClipboardUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class f {
    private f() {
    }

    /** ClipboardUtils.clear */
    public static void a() {
        ClipboardUtils.clear();
    }

    /** ClipboardUtils.copyText */
    public static void b(CharSequence text) {
        ClipboardUtils.copyText(text);
    }

    /** ClipboardUtils.getText */
    public static CharSequence c() {
        return ClipboardUtils.getText();
    }
}

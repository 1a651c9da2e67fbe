// Stands for the R8-shortened name q that the decompiled code gives to utilcodex's IntentUtils and JsonUtils
// members in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class q {
    private q() {
    }

    /** IntentUtils.getCaptureIntent */
    public static Intent a(Uri outUri) {
        return IntentUtils.getCaptureIntent(outUri);
    }

    /** JsonUtils.getString(json, key) */
    public static String c(String json, String key) {
        return JsonUtils.getString(json, key);
    }
}

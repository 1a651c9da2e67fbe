// Stands for the R8-shortened name s that the decompiled code gives to utilcodex's ObjectUtils and LanguageUtils
// members in a minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import android.content.Context;

import java.util.Locale;

public final class s {
    private s() {
    }

    /** ObjectUtils.isEmpty */
    public static boolean a(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    /** LanguageUtils.applyLanguage */
    public static void c(Locale locale) {
        LanguageUtils.applyLanguage(locale);
    }

    /** LanguageUtils.attachBaseContext */
    public static Context f(Context context) {
        return LanguageUtils.attachBaseContext(context);
    }

    /** LanguageUtils.updateAppContextLanguage */
    public static void r(Locale destLocale, Utils.Consumer<Boolean> consumer) {
        LanguageUtils.updateAppContextLanguage(destLocale, consumer);
    }
}

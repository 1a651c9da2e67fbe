/*
 * Static helpers for Java callers: the decimal text and the clipboard copy are done by
 * FormatUtils.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.text.TextUtils;

public class TextUtil {

    public static String decimalFormat(double value) {
        return FormatUtils.formatDecimal(value);
    }

    public static String replaceNullOrEmpty(String text) {
        // TextUtils.isEmpty treats null and "" alike, so both give a dash.
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    public static void copyText(Context context, String text) {
        FormatUtils.copyToClipboard(context, text);
    }
}

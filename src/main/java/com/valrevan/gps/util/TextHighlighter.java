/*
 * Wraps every literal occurrence of the given keywords in bold HTML font tags. highlightAll runs
 * highlight once per keyword, each pass working on the previous pass's output.
 */
package com.valrevan.gps.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {

    public static String highlightAll(String text, String... keywords) {
        if (TextUtils.isEmpty(text) || keywords == null || keywords.length == 0) {
            return text;
        }
        String result = text;
        for (String keyword : keywords) {
            result = highlight(result, keyword);
        }
        return result;
    }

    public static String highlight(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        String template = keyword.equals("《会员服务协议》。") ? "<font color=\"#5B3510\"><b>%s</b></font>" : "<font color=\"#333333\"><b>%s</b></font>";
        // Pattern.quote makes the keyword match as plain text, and quoteReplacement stops any $ or
        // backslash in it from being read as a group reference.
        return text.replaceAll(
                Pattern.quote(keyword),
                Matcher.quoteReplacement(String.format(
                        template,
                        keyword
                ))
        );
    }
}

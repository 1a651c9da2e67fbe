// Stands for utilcodex's SpanUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 SpanUtils that it wraps.
package com.blankj.utilcode.util.r8;

import android.graphics.BlurMaskFilter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

public final class SpanUtils {
    private final com.blankj.utilcode.util.SpanUtils span;

    private SpanUtils(TextView textView) {
        span = com.blankj.utilcode.util.SpanUtils.with(textView);
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /** with */
    public static SpanUtils p(TextView textView) {
        return new SpanUtils(textView);
    }

    /** with */
    public static SpanUtils q(TextView textView) {
        return new SpanUtils(textView);
    }

    /** append */
    public SpanUtils a(CharSequence text) {
        span.append(text);
        return this;
    }

    public SpanUtils append(CharSequence text) {
        span.append(text);
        return this;
    }

    public SpanUtils appendImage(int resourceId, int align) {
        span.appendImage(resourceId, align);
        return this;
    }

    /** appendLine */
    public SpanUtils e() {
        span.appendLine();
        return this;
    }

    /** appendSpace */
    public SpanUtils l(int size) {
        span.appendSpace(size);
        return this;
    }

    /** setBold */
    public SpanUtils f() {
        span.setBold();
        return this;
    }

    public SpanUtils setBold() {
        span.setBold();
        return this;
    }

    /** setClickSpan */
    public SpanUtils f(int color, boolean underlineText, View.OnClickListener listener) {
        span.setClickSpan(color, underlineText, listener);
        return this;
    }

    /** setClickSpan */
    public SpanUtils g(int color, boolean underlineText, View.OnClickListener listener) {
        span.setClickSpan(color, underlineText, listener);
        return this;
    }

    public SpanUtils setClickSpan(int color, boolean underlineText, View.OnClickListener listener) {
        span.setClickSpan(color, underlineText, listener);
        return this;
    }

    /** setFontSize(size, isSp) */
    public SpanUtils i(int size, boolean isSp) {
        span.setFontSize(size, isSp);
        return this;
    }

    public SpanUtils setFontSize(int size) {
        span.setFontSize(size);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        span.setFontSize(size, isSp);
        return this;
    }

    /** setForegroundColor */
    public SpanUtils j(int color) {
        span.setForegroundColor(color);
        return this;
    }

    /** setForegroundColor */
    public SpanUtils k(int color) {
        span.setForegroundColor(color);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        span.setForegroundColor(color);
        return this;
    }

    public SpanUtils setBlur(float radius, BlurMaskFilter.Blur style) {
        span.setBlur(radius, style);
        return this;
    }

    /** create */
    public SpannableStringBuilder d() {
        return span.create();
    }

    public SpannableStringBuilder create() {
        return span.create();
    }
}

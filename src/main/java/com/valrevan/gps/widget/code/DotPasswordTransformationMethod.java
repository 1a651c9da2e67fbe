/*
 * Masks password text in a text view. getTransformation wraps the text in MaskedCharSequence,
 * which reports the same length but returns a bullet at every index, so each character displays as
 * a dot.
 */
package com.valrevan.gps.widget.code;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        return new MaskedCharSequence(source);
    }

    public class MaskedCharSequence implements CharSequence {

        public CharSequence source;

        public MaskedCharSequence(final CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            // The length is read from the wrapped source on each call, so the number of dots
            // matches the current text.
            return this.source.length();
        }

        @Override
        public char charAt(final int i) {
            //不直接显示密码：点显示
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(final int i, final int i1) {
            // Returns bullets for the requested range of the source.
            return new MaskedCharSequence(this.source.subSequence(i, i1));
        }
    }
}

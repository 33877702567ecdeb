/*
 * Shows a password field's text as asterisks while the real characters stay in the source.
 * getTransformation wraps the source instead of copying it, and length() reads the source on each
 * call, so the mask stays as long as the text. subSequence and toString return masked text too.
 */
package pl.dalnevan.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character of a password with an asterisk. It keeps no state, so one instance can
 * serve several fields.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskCharSequence(source);
    }

    private static class AsteriskCharSequence implements CharSequence {
        private final CharSequence source;

        AsteriskCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slicing the source, not counting a range, keeps the source's own bounds checks and
            // keeps the slice masked.
            return new AsteriskCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Built from length(), so a three-character password gives "***".
            StringBuilder sb = new StringBuilder(length());
            for (int i = 0; i < length(); i++) {
                sb.append('*');
            }
            return sb.toString();
        }
    }
}

/*
 * Input filter for code-like fields that drops unwanted characters as they are typed or pasted.
 */
package com.m3839.sdk.common.util;

import android.text.InputFilter;

public final class InputFilterUtils {
    private InputFilterUtils() {
    }

    /**
     * Keeps letters, digits, '-' and '_', the characters that codes are made of.
     */
    public static InputFilter getUserNameFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII ones.
                if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
                    kept.append(c);
                }
            }
            // Returning null keeps the input as typed; otherwise only the kept characters go in,
            // so pasting "a b!" inserts "ab".
            return kept.length() == end - start ? null : kept.toString();
        };
    }
}

/*
 * Recolours the links inside styled text.
 */
package com.m3839.sdk.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

public final class SpanUtils {
    private SpanUtils() {
    }

    /**
     * Gives every link of the text the colour.
     */
    public static Spanned getHtmlUrlSpanStyle(Spanned spanned, int color) {
        // Works on a new builder made from the input and returns it, with one colour span added
        // over the exact range of each URLSpan.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            // Exclusive on both ends, so text inserted at a link's edge does not take its colour.
            builder.setSpan(new ForegroundColorSpan(color), builder.getSpanStart(span),
                    builder.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}

/*
 * A TextView whose setCustomText strips every trailing newline before setting the text, and passes
 * null straight through. The inherited setText methods keep their usual behaviour.
 */
package com.m3839.sdk.common.view.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for HTML content: setCustomText drops the line breaks Html.fromHtml leaves at the end,
 * so no empty line (with its extra spacing) is drawn under the text.
 */
public class LineSpaceExtraTextView extends TextView {

    public LineSpaceExtraTextView(Context context) {
        super(context);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomText(CharSequence text) {
        if (text == null) {
            setText(null);
            return;
        }
        int end = text.length();
        // Only newlines at the very end are dropped. For example, "a" followed by two newlines
        // moves end from 3 to 1 and shows "a", while text made only of newlines becomes empty.
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        setText(text.subSequence(0, end));
    }
}

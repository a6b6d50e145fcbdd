/*
 * Routes taps on URL spans in a TextView to an optional listener. linkifyHtml installs an instance
 * on the view, and setOnLinkClickListener attaches the handler in a chained call. onTouchEvent
 * uses findUrlSpan to map the lift point to a text offset and its span. Only the touch-up is
 * intercepted, so presses, scrolling and key navigation keep LinkMovementMethod's behaviour.
 */
package com.m3839.sdk.common.view.richtext;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement method that hands a tapped url to a listener before the span's own click.
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {

    public OnLinkClickListener onLinkClickListener;

    /**
     * Creates a movement method and sets it on the text view.
     */
    public static BetterLinkMovementMethod linkifyHtml(TextView textView) {
        BetterLinkMovementMethod movementMethod = new BetterLinkMovementMethod();
        textView.setMovementMethod(movementMethod);
        return movementMethod;
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
        return this;
    }

    /**
     * A tapped link leaves no coloured background.
     */
    public void removeUrlHighlightColor(TextView textView) {
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * On ACTION_UP over a URLSpan the listener gets the url. When there is no listener or it
     * returns false, the span's own onClick runs. Other events go to LinkMovementMethod.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            URLSpan span = findUrlSpan(widget, buffer, event);
            if (span != null) {
                // Clearing the selection drops the link highlight that LinkMovementMethod may have
                // set on the press.
                Selection.removeSelection(buffer);
                if (onLinkClickListener == null
                        || !onLinkClickListener.onClick(widget, span.getURL())) {
                    span.onClick(widget);
                }
                // Returning true consumes the event, so the parent's ACTION_UP handling does not
                // click the span a second time.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * The span under the touch point, or null when the point is off the text of its line.
     */
    public static URLSpan findUrlSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Turns view coordinates into layout coordinates by taking off the padding and adding the
        // scroll. For example, a tap at x 120 with 16 px total left padding and no scroll lands at
        // x 104 in the layout.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // getLineForVertical always picks some line and getOffsetForHorizontal returns the nearest
        // offset. Without this check, blank space to the right of a short line would hit its last
        // character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        // A zero-width query at the offset returns the spans that cover it; when several do, the
        // first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }

    public interface OnLinkClickListener {
        /**
         * @return true when the click is handled, false to let the span open it
         */
        boolean onClick(TextView textView, String url);
    }
}

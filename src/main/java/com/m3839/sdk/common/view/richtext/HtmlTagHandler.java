/*
 * Turns each center element into a centred paragraph while Html parses. The opening tag breaks the
 * line and drops a zero-width CenterMark at the current end. The closing tag takes a mark, breaks
 * the line again and puts centre alignment on the text between them. The marks live in the
 * Editable itself, so an opening tag must come before its closing one.
 */
package com.m3839.sdk.common.view.richtext;

import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the &lt;center&gt; tag, which Html leaves to the tag handler: the enclosed text becomes
 * its own centred paragraph. Any other unknown tag goes to the next handler, when one is given.
 */
public class HtmlTagHandler implements Html.TagHandler {

    public final Html.TagHandler next;

    public HtmlTagHandler(Html.TagHandler next) {
        this.next = next;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("center".equalsIgnoreCase(tag)) {
            if (opening) {
                startCenter(output);
            } else {
                endCenter(output);
            }
        } else if (next != null) {
            next.handleTag(opening, tag, output, xmlReader);
        }
    }

    public static void startCenter(Editable output) {
        breakLine(output);
        int length = output.length();
        // SPAN_MARK_MARK keeps the zero-length span at its point while text is appended after it,
        // so its start still shows where the centred text begins.
        output.setSpan(new CenterMark(), length, length, Spanned.SPAN_MARK_MARK);
    }

    public static void endCenter(Editable output) {
        // Each closing tag removes the mark it uses, so the marks left match the tags still open.
        // A closing tag with no mark left is ignored.
        CenterMark[] marks = output.getSpans(0, output.length(), CenterMark.class);
        if (marks.length == 0) {
            return;
        }
        CenterMark mark = marks[marks.length - 1];
        int start = output.getSpanStart(mark);
        output.removeSpan(mark);
        // The line is broken before the end is read, so the trailing newline falls inside the span
        // and the alignment covers whole paragraphs.
        breakLine(output);
        int end = output.length();
        // An empty center element has start equal to end and gets no span.
        if (start < end) {
            output.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Ends the current line unless the text is empty or already ends with one.
     */
    public static void breakLine(Editable output) {
        int length = output.length();
        if (length > 0 && output.charAt(length - 1) != '\n') {
            output.append('\n');
        }
    }

    /**
     * Marks where an open &lt;center&gt; started.
     */
    public static final class CenterMark {
    }
}

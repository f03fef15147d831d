/*
 * Turns a TextView into expandable text. After the next layout pass, it trims the text to a line
 * count and appends a clickable label. Clicking the label restores the full text and calls
 * makeTextViewResizable again with the opposite label and viewMore flag, so the view toggles
 * between trimmed and full text. Between calls the full text is kept in the view's tag, and each
 * layout listener removes itself on first use, so one trim runs per call. The two
 * addClickablePartTextViewResizable overloads wrap the label in a MySpannable span: the String
 * overload serves plain text, and the Spanned overload serves text parsed by Html.fromHtml.
 */
package com.app.preorder.helper;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextMoreHelper {
    /**
     * Trims the TextView to maxLine lines and appends expandText as a clickable label that
     * switches between the trimmed and the full text. maxLine 0 trims to the first line; a
     * negative maxLine leaves the text as it is. With viewMore false the full text gets the label,
     * which trims it to maxLine lines again.
     */
    public static void makeTextViewResizable(final TextView tv, final boolean isHtmlText, final int maxLine, final String expandText, final boolean viewMore) {
        // The tag keeps the untrimmed text of this call: the text a caller has just set, or the
        // tag's own text that a label's click has set again.
        tv.setTag(tv.getText());
        // The work waits for a global layout because getLayout and getLineCount only reflect the
        // new text once the view has been laid out.
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removing the listener first stops the setText calls below, which trigger another
                // layout, from running this method again.
                obs.removeGlobalOnLayoutListener(this);
                // The expanded case needs no line measurement; the whole text is kept and the
                // label is added after a space.
                if (!viewMore) {
                    String text = tv.getText() + " " + expandText;
                    tv.setText(text);
                    // LinkMovementMethod lets spans in the text receive taps; without it, the
                    // label would not react.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The joined string is parsed with Html.fromHtml before the span is added, so
                    // the label is searched for in the parsed text.
                    if (isHtmlText) {
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), isHtmlText, tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        tv.setText(
                                addClickablePartTextViewResizable(tv.getText().toString(), isHtmlText, tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.NORMAL);
                    }
                } else if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    // Cuts the line back so the label fits. With lineEndIndex 40 and ".. See More"
                    // (11 chars), 30 chars are kept, then a space and the label, 42 in all; a line
                    // shorter than the label is cut to nothing.
                    String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    if (isHtmlText) {
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), isHtmlText, tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        tv.setText(
                                addClickablePartTextViewResizable(tv.getText().toString(), isHtmlText, tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.NORMAL);
                    }
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    // The offset just past the last kept line: for example, maxLine 3 uses the end
                    // of line index 2.
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    if (isHtmlText) {
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), isHtmlText, tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        tv.setText(
                                addClickablePartTextViewResizable(tv.getText().toString(), isHtmlText, tv, maxLine, expandText,
                                        viewMore), TextView.BufferType.NORMAL);
                    }
                }
            }
        });
    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final String strSpanned, final boolean isHtmlText, final TextView tv,
                                                                            final int maxLine, String spanableText, final boolean viewMore) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        // indexOf finds the first occurrence, so the span lands on the earliest match of the label
        // text; if there is no match, the text is returned without a span.
        if (strSpanned.contains(spanableText)) {
            ssb.setSpan(new com.app.preorder.helper.MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    // A true viewMore means the trimmed text was showing, so a click restores the
                    // full text and reruns in expanded mode with "See Less"; otherwise it reruns
                    // in trim mode with ".. See More".
                    if (viewMore) {
                        // Setting the same layout params requests a new layout, which fires the
                        // listener that the recursive call registers.
                        tv.setLayoutParams(tv.getLayoutParams());
                        // The tag still holds the full text from the previous call, and
                        // makeTextViewResizable stores it again as the new tag.
                        tv.setText(tv.getTag().toString(), TextView.BufferType.NORMAL);
                        tv.invalidate();
                        makeTextViewResizable(tv, isHtmlText, maxLine, "See Less", false);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.NORMAL);
                        tv.invalidate();
                        makeTextViewResizable(tv, isHtmlText, maxLine, ".. See More", true);
                    }
                }
            }, strSpanned.indexOf(spanableText), strSpanned.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * Does the same toggling as the String overload but builds from the Spanned so parsed HTML
     * styling is kept, and it switches between "View Less" and "View More".
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final boolean isHtmlText, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        // The span offsets come from this string, which has the same length as the Spanned, so
        // they line up with ssb.
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {


            ssb.setSpan(new com.app.preorder.helper.MySpannable(false) {
                @Override
                public void onClick(View widget) {

                    tv.setLayoutParams(tv.getLayoutParams());
                    // toString on the tag drops any spans it held, so the restored text is plain
                    // until the next call parses it again.
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    if (viewMore) {
                        makeTextViewResizable(tv, isHtmlText, maxLine, "View Less", false);
                    } else {
                        makeTextViewResizable(tv, isHtmlText, maxLine, "View More", true);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }
}

/*
 * A clickable span that keeps ClickableSpan's default link styling but takes the underline from
 * its constructor flag. Its click does nothing unless a subclass overrides it.
 */
package com.app.preorder.helper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span of the "see more" label; callers override onClick.
 */
public class MySpannable extends ClickableSpan {
    private boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(isUnderline);
    }

    @Override
    public void onClick(View widget) {
    }
}

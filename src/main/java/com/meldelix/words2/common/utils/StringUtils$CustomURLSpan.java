/*
 * URLSpan sets the link colour and underline first. The flag then overrides the underline, and the
 * typeface replaces the current one when one is given.
 */
package com.meldelix.words2.common.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link drawn in its own typeface, with or without the underline.
 */
class StringUtils$CustomURLSpan extends URLSpan {
    private final boolean underline;
    private final Typeface typeface;

    StringUtils$CustomURLSpan(String url, boolean underline, Typeface typeface) {
        super(url);
        this.underline = underline;
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(underline);
        // A null typeface leaves the paint's current typeface in place.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}

/*
 * Copies a TextView's text, swaps each URL span one for one with a custom-drawn link, and then
 * sets the copy back on the view.
 */
package com.meldelix.words2.common.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

public class StringUtils extends com.meldelix.toybox.utils.StringUtils {

    /**
     * Swaps every link in the view's text for one drawn in the given typeface, underlined or not.
     */
    public static void replaceURLWithCustom(TextView textView, boolean underline, Typeface typeface) {
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // These are read before the span is removed, because a removed span reports -1. The
            // new link keeps the same range and flags.
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new StringUtils$CustomURLSpan(span.getURL(), underline, typeface), start, end, flags);
        }
        textView.setText(text);
    }
}

/*
 * Wraps a fixed string as a UIString; getString returns that same text and ignores the Context it
 * is given.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.meldelix.words2.base.uistring.UIString;

/**
 * UIString of a fixed text.
 */
public class LiteralUIString implements UIString {
    private final String text;

    public LiteralUIString(String text) {
        this.text = text;
    }

    @Override
    public String getString(Context context) {
        return text;
    }
}

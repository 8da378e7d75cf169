/*
 * UIString that puts off formatting until getString(Context) is called, then resolves the stored
 * resource id through Context.getString(int, Object...) with the stored arguments.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.meldelix.words2.base.uistring.UIString;

/**
 * UIString of a string resource formatted with the given arguments.
 */
public class FormattedUIString implements UIString {
    private final int resId;
    private final Object[] formatArgs;

    public FormattedUIString(int resId, Object... formatArgs) {
        this.resId = resId;
        // The varargs array is kept as passed, not copied.
        this.formatArgs = formatArgs;
    }

    @Override
    public String getString(Context context) {
        return context.getString(resId, formatArgs);
    }
}

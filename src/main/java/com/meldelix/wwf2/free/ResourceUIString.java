/*
 * Holds a string resource id and resolves it only when getString is called, so the text comes from
 * the resources of whichever Context is passed at that time.
 */
package com.meldelix.wwf2.free;

import android.content.Context;

import com.meldelix.words2.base.uistring.UIString;

/**
 * UIString of a string resource.
 */
public class ResourceUIString implements UIString {
    private final int resId;

    public ResourceUIString(int resId) {
        this.resId = resId;
    }

    @Override
    public String getString(Context context) {
        return context.getString(resId);
    }
}

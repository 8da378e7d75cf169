package com.meldelix.wwf3.ui.main.gamelist.celldata;

import android.support.annotation.StringRes;

/**
 * Presenter that shows a simple header.
 */
public class W3TextHeaderPresenter extends W3HeaderPresenter {

    /**
     * Header whose text comes from a string resource id, in the base header's default style.
     */
    public W3TextHeaderPresenter(@StringRes int headerStringResId) {
        super(headerStringResId);
    }

    /**
     * Custom constructor with differentiated styles
     */
    public W3TextHeaderPresenter(W3HeaderStyle style, String cellText) {
        super(style, cellText);

    }

}

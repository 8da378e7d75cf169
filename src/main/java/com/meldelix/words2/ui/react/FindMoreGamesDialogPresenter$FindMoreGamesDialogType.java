/*
 * Lists the dialog variants, each pairing a title and subtitle string resource that the presenter
 * puts on the dialog view.
 */
package com.meldelix.words2.ui.react;

import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.R;

public enum FindMoreGamesDialogPresenter$FindMoreGamesDialogType {
    REACT(R.string.reactux_title, R.string.reactux_title_text),
    NOTURN(R.string.noturn_title, R.string.noturn_subtitle),
    /**
     * Same strings as REACT, but the presenter builds no friend cells for this variant, so only
     * feature and smart match cells appear.
     */
    REACT_DISCOVER(R.string.reactux_title, R.string.reactux_title_text);

    @StringRes
    private int mTitleResource;
    @StringRes
    private int mSubtitleResource;

    FindMoreGamesDialogPresenter$FindMoreGamesDialogType(int titleResource, int subtitleResource) {
        mTitleResource = titleResource;
        mSubtitleResource = subtitleResource;
    }

    @StringRes
    public final int getTitleResource() {
        return mTitleResource;
    }

    @StringRes
    public final int getSubtitleResource() {
        return mSubtitleResource;
    }
}

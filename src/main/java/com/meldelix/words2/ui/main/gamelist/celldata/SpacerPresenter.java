/*
 * Blank header-derived cell; its only setting is whether the offline overlay shows.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

public class SpacerPresenter extends HeaderPresenter {

    public SpacerPresenter() {
        this(false);
    }

    public SpacerPresenter(boolean showOverlay) {
        mShowOverlayWhenOffline = showOverlay;
    }
}

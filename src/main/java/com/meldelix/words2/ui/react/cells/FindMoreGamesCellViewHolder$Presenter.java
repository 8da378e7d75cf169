/*
 * Read side of a cell presenter as the view holder sees it: view data, visibility, colors and CTA
 * state, plus the two user callbacks.
 */
package com.meldelix.words2.ui.react.cells;

public abstract interface FindMoreGamesCellViewHolder$Presenter {
    public abstract FindMoreGamesCellViewModel getViewData();

    public abstract boolean isCTAEnabled();

    public abstract boolean shouldShowCheckbox();

    public abstract int getBackgroundColor();

    public abstract int getCTAColor();

    public abstract void onCTAClicked();

    public abstract void onChecked(boolean checked);
}

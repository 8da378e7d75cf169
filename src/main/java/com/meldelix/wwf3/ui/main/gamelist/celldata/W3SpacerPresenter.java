/*
 * Cell presenter for an empty spacer row. It holds the spacer position and whether its background
 * shows, both exposed through the spacer view holder's Presenter interface. Neither value changes
 * after construction.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3SpacerViewHolder;

public class W3SpacerPresenter extends RecyclerViewPresenter<Void> implements W3SpacerViewHolder.Presenter {
    private boolean backgroundVisible;
    private SpacerPosition configuration;

    /**
     * With this constructor backgroundVisible keeps its Java default of false.
     */
    public W3SpacerPresenter(SpacerPosition configuration, boolean showOverlayWhenOffline) {
        super(W3SpacerViewHolder.class);
        this.configuration = configuration;
        // Sets the base class's offline-overlay flag directly instead of passing it to super.
        mShowOverlayWhenOffline = showOverlayWhenOffline;
    }

    /**
     * Alternate constructor with background visibility.
     */
    public W3SpacerPresenter(SpacerPosition configuration, boolean showOverlayWhenOffline,
                             boolean backgroundVisible) {
        super(W3SpacerViewHolder.class);
        this.configuration = configuration;
        mShowOverlayWhenOffline = showOverlayWhenOffline;
        this.backgroundVisible = backgroundVisible;
    }

    @Override
    public SpacerPosition getConfiguration() {
        return configuration;
    }

    @Override
    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }
}

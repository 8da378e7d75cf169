/*
 * Holds one fixed width for a spacer cell, which HorizontalSpacerViewHolder reads through getWidth
 * when it binds.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalSpacerViewHolder;

/**
 * Empty cell of a fixed width, for horizontal lists.
 */
public class HorizontalSpacerPresenter extends RecyclerViewPresenter<Void> implements HorizontalSpacerViewHolder.Presenter {
    /**
     * Copied unchanged into the cell's layout params width, so the value is in pixels or is a
     * LayoutParams constant.
     */
    private final int width;

    public HorizontalSpacerPresenter(int width) {
        super(HorizontalSpacerViewHolder.class);
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }
}

/*
 * Holds one string resource id for a store list header and returns it unchanged from
 * getDisplayStringResId. The view holder class goes to the RecyclerViewPresenter constructor, and
 * the id cannot change after construction.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.StringRes;

import com.meldelix.words2.store.view.StoreSectionHeaderViewHolder;
import com.meldelix.words2.store.view.StoreSectionHeaderViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * The header row above one store subtab's items.
 */
public class StoreSectionHeaderPresenter extends RecyclerViewPresenter<Void> implements StoreSectionHeaderViewHolder$Presenter {
    /**
     * Final, so a header shows one label for its whole life; a different label needs a new
     * presenter.
     */
    @StringRes
    private final int displayStringResId;

    public StoreSectionHeaderPresenter(@StringRes int displayStringResId) {
        super(StoreSectionHeaderViewHolder.class);
        this.displayStringResId = displayStringResId;
    }

    @Override
    public int getDisplayStringResId() {
        return displayStringResId;
    }
}

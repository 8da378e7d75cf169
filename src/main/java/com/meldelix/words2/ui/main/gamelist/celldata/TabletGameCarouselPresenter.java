/*
 * Holds the child presenters that the carousel view holder lays out, and the adapter that the view
 * holder passes back through setAdapter. onRecycled drops that adapter, so getRecyclerViewAdapter
 * returns null until the cell is bound again.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.gameslist.ui.TabletGameCarouselViewHolder;
import com.meldelix.words2.gameslist.ui.TabletGameCarouselViewHolder$Presenter;

import java.util.List;

public class TabletGameCarouselPresenter extends RecyclerViewPresenter<Void> implements TabletGameCarouselViewHolder$Presenter {

    private List<RecyclerViewPresenter> presenters;
    private RecyclerViewAdapter adapter;

    public TabletGameCarouselPresenter(List<RecyclerViewPresenter> presenters) {
        super(TabletGameCarouselViewHolder.class);
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // up in getCells().
        this.presenters = presenters;
        mShowOverlayWhenOffline = false;
    }

    @Override
    public List<RecyclerViewPresenter> getCells() {
        return presenters;
    }

    public RecyclerViewAdapter getRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        // Clears the adapter after the parent's recycle handling, so a recycled cell keeps no link
        // to an old adapter.
        adapter = null;
    }

    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        // Replaces the list without notifying the adapter; a redraw has to be triggered
        // separately.
        this.presenters = presenters;
    }
}

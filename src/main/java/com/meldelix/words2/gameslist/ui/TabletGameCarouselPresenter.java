/*
 * Holds the cell presenters shown inside one horizontal carousel row and hands them to
 * TabletGameCarouselViewHolder through getCells. The list is kept by reference and can be replaced
 * through setPresenters. The offline overlay is turned off for the carousel row itself.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public class TabletGameCarouselPresenter extends RecyclerViewPresenter<Void> implements TabletGameCarouselViewHolder$Presenter {
    private List<RecyclerViewPresenter> presenters;

    public TabletGameCarouselPresenter(List<RecyclerViewPresenter> presenters) {
        super(TabletGameCarouselViewHolder.class);
        this.presenters = presenters;
        this.mShowOverlayWhenOffline = false;
    }

    @Override
    public List<RecyclerViewPresenter> getCells() {
        return this.presenters;
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    public void setPresenters(List<RecyclerViewPresenter> list) {
        // Replaces the reference only; an adapter already loaded from getCells keeps the old list
        // until the row is bound again.
        this.presenters = list;
    }
}

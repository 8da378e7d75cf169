/*
 * The contract a carousel row's presenter meets: it supplies the cells to show and accepts the
 * adapter that shows them.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface TabletGameCarouselViewHolder$Presenter {
    List<RecyclerViewPresenter> getCells();

    void setAdapter(RecyclerViewAdapter recyclerViewAdapter);
}

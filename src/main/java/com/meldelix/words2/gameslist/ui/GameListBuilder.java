package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * Builds the game list's cells, in on-screen order, from the list's sections.
 */
public interface GameListBuilder {
    List<RecyclerViewPresenter> getSortedCells();

    void onPullToRefresh();
}

/*
 * Contract for game list builders: supply the ordered cell presenters and handle pull-to-refresh.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface GameListBuilder {
  List<RecyclerViewPresenter> getSortedCells();
  void onPullToRefresh();
}

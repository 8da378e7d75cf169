/*
 * Builds the rows for the "your move" section of the game list: one row per game whose turn it is,
 * an optional solo-series row, and a header row. The constructor sets up the header once, and each
 * getPresenters call rebuilds the list from the game list cache. The solo-series row's presence
 * and place come from the UI state manager and the config. A non-empty result always starts with
 * the header, and its last row is marked as the bottom of the section.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.ui.GamePresenter.GameSection;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGamePresenter;
import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3YourMoveGamesSection implements Section {
  protected W3GameListCache gameListCache;
  protected W3GamePresenterFactory gamePresenterFactory;
  protected W3SoloSeriesYourMoveGamePresenterFactory soloSeriesPresenterFactory;
  protected W3SoloSeriesManager soloSeriesManager;
  private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
  private SoloSeriesUIStateManager soloSeriesUIStateManager;
  /**
   * Built once per section and reused by every getPresenters call, so each call overwrites its
   * color.
   */
  protected W3TextHeaderPresenter headerPresenter;

  @Inject
  public W3YourMoveGamesSection(
      W3GameListCache gameListCache,
      W3GamePresenterFactory gamePresenterFactory,
      W3SoloSeriesYourMoveGamePresenterFactory soloSeriesPresenterFactory,
      W3SoloSeriesManager soloSeriesManager,
      W3SoloSeriesEOSConfig soloSeriesEOSConfig,
      SoloSeriesUIStateManager soloSeriesUIStateManager) {
    this.gameListCache = gameListCache;
    this.gamePresenterFactory = gamePresenterFactory;
    this.soloSeriesPresenterFactory = soloSeriesPresenterFactory;
    this.soloSeriesManager = soloSeriesManager;
    this.soloSeriesEOSConfig = soloSeriesEOSConfig;
    this.soloSeriesUIStateManager = soloSeriesUIStateManager;

    // The sidebar color set here is only a starting value, because getPresenters replaces it
    // before the header is shown.
    headerPresenter = new W3TextHeaderPresenter(R.string.gamelist_your_moves);
    headerPresenter.setColorIdentifier(R.color.your_move_sidebar_color);
    headerPresenter.setShowOverlayWhenOffline(true);
    headerPresenter.setGameListSection(this.getClass());
  }

  @Override
  @NonNull
  public List<RecyclerViewPresenter> getPresenters() {
    // Games are turned into rows in the order the cache returns them.
    List<Game> yourTurnGames = this.gameListCache.getYourTurnGames(true);
    List<RecyclerViewPresenter> yourMovePresenters = new ArrayList<>();
    int yourTurnGamesSize = yourTurnGames.size();

    for(int i = 0; i < yourTurnGamesSize; i++) {
      Game game = yourTurnGames.get(i);
      yourMovePresenters.add(gamePresenterFactory.create(game, GameSection.YOUR_MOVE));
    }

    // Handles the ability to include SoloSeries cell in the Your Move section depending on
    // manager state.
    if (soloSeriesUIStateManager.shouldShowInYourMove()) {
      // A new solo-series presenter is created on every call and is never reused.
      W3SoloSeriesYourMoveGamePresenter soloSeriesPresenter =
          soloSeriesPresenterFactory.create();

      // Decide if cell should be added to top (1) or bottom (2) of list.
      switch (this.soloSeriesEOSConfig.getPositionInYourMove()) {
        case 1:
          yourMovePresenters.add(0, soloSeriesPresenter);
          break;
        case 2:
          yourMovePresenters.add(soloSeriesPresenter);
          break;
        default:
          break;
      }
    }

    // An empty list is returned as-is, with no header. Otherwise the last data row is marked
    // Bottom, so with 3 games and the solo cell at the top, the third game gets Bottom. The header
    // takes its color from the first data row, which is the solo-series cell when it sits at the
    // top. It is then inserted at index 0.
    if (yourMovePresenters.size() > 0) {
      yourMovePresenters.get(yourMovePresenters.size() - 1).setPositionType(RecyclerViewPresenter$PositionType.Bottom);

      this.headerPresenter.setColorIdentifier(yourMovePresenters.get(0).getIdentificationColor());
      yourMovePresenters.add(0, this.headerPresenter);
    }

    return yourMovePresenters;
  }
}

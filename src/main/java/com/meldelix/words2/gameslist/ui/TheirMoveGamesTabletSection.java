/*
 * Tablet variant of the their-move section: it reads the same their-turn games from
 * W2GameListCache but, instead of one row per game, emits a header followed by a single horizontal
 * carousel presenter that holds every game cell. Each cell gets a fixed width and margins from
 * W2TabletGameListBuilder, so the outermost cells are inset more than the gaps between neighbours.
 * With no games the returned list is empty.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TheirMoveGamesTabletSection implements Section {
  private W2GameListCache gameListCache;
  private GamePresenterFactory presenterFactory;
  private TextHeaderPresenter headerPresenter;

  @Inject
  public TheirMoveGamesTabletSection(W2GameListCache gameListCache, GamePresenterFactory presenterFactory) {
    this.gameListCache = gameListCache;
    this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_waiting_for);
    // Unlike the phone section, this header is told not to show the offline overlay.
    this.headerPresenter.setShowOverlayWhenOffline(false);
    this.headerPresenter.setGameListSection(getClass());
    this.presenterFactory = presenterFactory;
  }

  protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
    GamePresenter presenter = presenterFactory.create(game, gameSection);
    // Every tablet cell gets a fixed width of W2TabletGameListBuilder.CAROUSEL_CELL_WIDTH.
    presenter.setFixedWidth(W2TabletGameListBuilder.CAROUSEL_CELL_WIDTH);
    return presenter;
  }
  
  @Override
  public List<RecyclerViewPresenter> getPresenters() {

    List<RecyclerViewPresenter> presenters = new ArrayList<RecyclerViewPresenter>();
    List<Game> theirMoveGames = this.gameListCache.getTheirTurnGames(true);

    if (!ListUtils.isEmpty(theirMoveGames)) {
      presenters.add(this.headerPresenter);

      List<RecyclerViewPresenter> gamePresenters = new ArrayList<RecyclerViewPresenter>();

      for (int i = 0, size = theirMoveGames.size(); i < size; i++) {
        Game game = theirMoveGames.get(i);

        GamePresenter gamePresenter = getGamePresenterForGame(game, GamePresenter.GameSection.THEIR_MOVE);
        // Outer edges get SECTION_HEADER_HEIGHT and inner gaps get CELL_SPACING. For three games,
        // the first and third arguments are (header, spacing), (spacing, spacing) and (spacing,
        // header); a single game gets header height on both sides because i is both 0 and size -
        // 1.
        gamePresenter.setMargins(
            i == 0 ? W2TabletGameListBuilder.SECTION_HEADER_HEIGHT : W2TabletGameListBuilder.CELL_SPACING,
            0,
            i == size - 1 ? W2TabletGameListBuilder.SECTION_HEADER_HEIGHT : W2TabletGameListBuilder.CELL_SPACING,
            0);
        gamePresenters.add(gamePresenter);
      }

      // All game cells go into one carousel entry, so a non-empty section is always exactly two
      // presenters long.
      presenters.add(new TabletGameCarouselPresenter(gamePresenters));
    }
    
    return presenters;
  }
}

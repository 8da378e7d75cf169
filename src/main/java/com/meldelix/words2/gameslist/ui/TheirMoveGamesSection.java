/*
 * Builds the rows for the games-list section of games waiting on the opponent. getPresenters reads
 * the current their-turn games from the shared W2GameListCache, puts one header presenter first,
 * then wraps each game in a presenter made by GamePresenterFactory with the THEIR_MOVE section.
 * When the cache returns no games, the section yields an empty list with no header.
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

public class TheirMoveGamesSection implements Section {
  protected W2GameListCache gameListCache;
  protected GamePresenterFactory presenterFactory;
  protected TextHeaderPresenter headerPresenter;
  
  @Inject
  public TheirMoveGamesSection(W2GameListCache gameListCache, GamePresenterFactory presenterFactory) {
    this.gameListCache = gameListCache;
    // One header instance is created here and reused, so every call to getPresenters adds this
    // same object at the top.
    this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_waiting_for);
    this.headerPresenter.setGameListSection(getClass());
    this.presenterFactory = presenterFactory;
  }
  
  /**
   * Protected hook so a subclass can adjust or replace each game cell; here it only delegates to
   * the factory.
   */
  protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
    return presenterFactory.create(game, gameSection);
  }
  
  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> gamePresenters = new ArrayList<>();
    List<Game> theirMoveGames = gameListCache.getTheirTurnGames(true);
    // An empty result skips the header as well, so the section vanishes instead of showing a title
    // with nothing under it.
    if (!ListUtils.isEmpty(theirMoveGames)) {
      gamePresenters.add(headerPresenter);
      // Cells keep the cache's order: for games A and B the result is [header, A cell, B cell].
      for (int i = 0, size = theirMoveGames.size(); i < size; i++) {
        Game game = theirMoveGames.get(i);
        gamePresenters.add(getGamePresenterForGame(game, GamePresenter.GameSection.THEIR_MOVE));
      }
    }
    return gamePresenters;
  }
}

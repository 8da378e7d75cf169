/*
 * Builds the rows for the completed-games block of the games list: a header row followed by one
 * row per finished game read from the cache, with the last game row marked as the bottom. The
 * header's edit button toggles an editing mode that shows delete controls on every game row.
 * Deleting a row hides the game, drops it from the cache and removes the row from the adapter;
 * deleting the last row also removes the header and leaves editing. getPresenters has to run
 * before editing or deleting, since both act on the presenter list it fills.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W3GameOverGamesSection implements Section, W3GameOverHeaderPresenter.Interactor, W3GamePresenter.Interactor
{
  protected W3GameListCache gameListCache;
  protected W3GameOverHeaderPresenter headerPresenter;
  protected RecyclerViewAdapter adapter;
  protected List<W3GamePresenter> presenters;
  protected W3GamePresenterFactory presenterFactory;
  /**
   * Can only become true while at least one game presenter exists, because setEditing ignores the
   * change otherwise.
   */
  private boolean editing;
  
  @Inject
  public W3GameOverGamesSection(W3GameListCache gameListCache, W3GameOverHeaderPresenter headerPresenter, 
                                @Named("gamelist_adapter") RecyclerViewAdapter adapter, W3GamePresenterFactory presenterFactory)
  {
    this.gameListCache = gameListCache;
    this.presenterFactory = presenterFactory;
    this.headerPresenter = headerPresenter;
    this.headerPresenter.setColorIdentifier(R.color.completed_games_sidebar_color);
    this.adapter = adapter;
    this.headerPresenter.setInteractor(this);
    this.headerPresenter.setGameListSection(this.getClass());
    this.presenters = new ArrayList<W3GamePresenter>();
  }

  public void setEditing(boolean editing)
  {
    // Returning on an unchanged value keeps the header buttons and delete controls from being
    // reset for nothing.
    if (this.editing == editing)
    { 
      return;
    }

    List<RecyclerViewPresenter> presenters = new ArrayList<RecyclerViewPresenter>(this.presenters);
    // With no game rows the flag and the header button stay as they were, so an empty section
    // cannot enter editing.
    if (!ListUtils.isEmpty(presenters)) {
      this.editing = editing;
      this.headerPresenter.setIsEditing(this.editing);
      for (int i = 0; i < presenters.size(); i++) {
        ((W3GamePresenter)presenters.get(i)).shouldShowDelete(this.editing);
      }
    }
  }

  private W3GamePresenter createPresenter(Game game, GameSection position)
  {
    W3GamePresenter presenter = this.presenterFactory.create(game, position);
    presenter.setInteractor(this);
    return presenter;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    List<RecyclerViewPresenter> newPresenters = new ArrayList<RecyclerViewPresenter>();

    List<Game> games = this.gameListCache.getGameOverGames(true);

    if (!ListUtils.isEmpty(games)) {
      List<W3GamePresenter> tempPresenters = new ArrayList<W3GamePresenter>();
      int size = games.size();
      for (int i = 0; i < size; ++i) {
        Game game = games.get(i);
        W3GamePresenter presenter = createPresenter(game, GameSection.GAME_OVER);
        newPresenters.add(presenter);
        tempPresenters.add(presenter);
      }

      this.presenters = tempPresenters;
    }

    // Example: three games give rows 0 to 2, and row 2 is marked BOTTOM; the header is then
    // inserted at index 0, giving four rows. With no games nothing is added, so the section shows
    // neither rows nor header.
    int numNewPresenters = newPresenters.size();

    if (numNewPresenters > 0) {
      newPresenters.get(numNewPresenters - 1).setPositionType(RecyclerViewPresenter$PositionType.BOTTOM);
      newPresenters.add(0, headerPresenter);
    }

    return newPresenters;
  }

  @Override
  public void onGameOverHeaderEditClicked()
  {
    this.setEditing(!this.editing);
    // A full redraw is needed because toggling changes the header button and every game row at
    // once.
    this.adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onGameCellDeleteClicked(W3GamePresenter gamePresenter, long gameId) {
    try {
      // If hiding fails, the error is only reported, and the game is still removed from the cache
      // and the list below.
      Words2Application.getInstance().getGameCenter().hideGame(gameId, true);
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
    
    this.gameListCache.deleteGameOverGame(gameId);
    
    // For the last remaining row, editing is left first, while the list still holds that
    // presenter, because setEditing does nothing on an empty list. The header row is then removed
    // as well.
    if (this.presenters.size() == 1) {
      this.setEditing(false);
      this.adapter.removeItem(gamePresenter, 1);
      this.adapter.removeItemAndPrevious(this.headerPresenter);
      this.presenters.clear();

    } else {
      this.adapter.removeItem(gamePresenter, 1);
      this.presenters.remove(gamePresenter);
    }
  }
}

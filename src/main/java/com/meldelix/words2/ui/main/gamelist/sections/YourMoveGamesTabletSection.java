/*
 * Builds the tablet "your moves" section of the game list as a header followed by one horizontal
 * carousel. getPresenters reads the player's turn games from the game list cache on every call and
 * checks connectivity each time, so the rows reflect the state at that moment. The solo play,
 * smart match and header presenters are single instances held by the section and reused across
 * calls. The smart match margins are rewritten on each call, while the solo play margins are set
 * once in the constructor. Each call returns new lists and a new carousel presenter.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.words2.gameslist.ui.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchYourMoveTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TabletGameCarouselPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YourMoveGamesTabletSection implements Section {

  private W2GameListCache gameListCache;
  private Words2ConnectivityManager connectivityManager;
  private SoloPlayTabletPresenter soloPlayPresenter;
  private SmartMatchYourMoveTabletPresenter smartMatchPresenter;
  private TextHeaderPresenter headerPresenter;
  private GamePresenterFactory presenterFactory;

  @Inject
  public YourMoveGamesTabletSection(final W2GameListCache gameListCache, final Words2ConnectivityManager connectivityManager,
                                    final SoloPlayTabletPresenter soloPlayPresenter, final SmartMatchYourMoveTabletPresenter smartMatchPresenter,
                                    final GamePresenterFactory presenterFactory) {
    this.gameListCache = gameListCache;
    this.presenterFactory = presenterFactory;
    this.connectivityManager = connectivityManager;

    this.soloPlayPresenter = soloPlayPresenter;
    // The solo play presenter is only ever placed first in the carousel, so its margins are fixed
    // here rather than per call.
    soloPlayPresenter.setMargins(W2TabletGameListBuilder.carouselEdgeMargin, 0, W2TabletGameListBuilder.carouselItemMargin, 0);

    this.smartMatchPresenter = smartMatchPresenter;

    this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
    // The header sets no offline overlay and is tagged with this section's class.
    this.headerPresenter.setShowOverlayWhenOffline(false);
    this.headerPresenter.setGameListSection(getClass());
  }

  /**
   * Returns the header plus a carousel; when there are no turn games the carousel holds only the
   * optional solo play cell and the smart match cell.
   */
  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    final List<Game> yourTurnGames = gameListCache.getYourTurnGames(true);

    final List<RecyclerViewPresenter> presenters;
    if (ListUtils.isEmpty(yourTurnGames)) {
      final List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();
      presenters = new ArrayList<>();
      presenters.add(headerPresenter);

      // Offline puts solo play at the head of the carousel, so smart match is no longer first and
      // takes the item margin instead of the edge margin. Online with no games, smart match gets
      // the edge margin on both sides.
      final boolean offline = !connectivityManager.isConnected();
      int leadingMargin = W2TabletGameListBuilder.carouselEdgeMargin;
      if (offline) {
        carouselPresenters.add(soloPlayPresenter);
        leadingMargin = W2TabletGameListBuilder.carouselItemMargin;
      }

      this.smartMatchPresenter.setMargins(leadingMargin, 0, W2TabletGameListBuilder.carouselEdgeMargin, 0);
      carouselPresenters.add(smartMatchPresenter);
      presenters.add(new TabletGameCarouselPresenter(carouselPresenters));
    } else {
      presenters = createPresenters(yourTurnGames);
    }

    return presenters;
  }

  /**
   * Lays out the carousel as optional solo play, then one presenter per game in list order, then
   * smart match last. Only the first item gets the edge margin as its first margin argument, and
   * only smart match gets it as the third. Online with two games the carousel is game0(edge,
   * item), game1(item, item), smartMatch(item, edge). Offline the carousel is solo, game0(item,
   * item), game1(item, item), smartMatch(item, edge).
   */
  private List<RecyclerViewPresenter> createPresenters(final List<Game> games) {
    final List<RecyclerViewPresenter> presenters = new ArrayList<>();
    presenters.add(this.headerPresenter);

    final List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();

    final boolean offline = !connectivityManager.isConnected();
    int leadingMargin = W2TabletGameListBuilder.carouselEdgeMargin;
    // Add solo play only if the user is offline
    if (offline) {
      carouselPresenters.add(soloPlayPresenter);
      leadingMargin = W2TabletGameListBuilder.carouselItemMargin;
    }

    // Add in each game
    for (int i = 0, len = games.size(); i < len; i++) {
      final Game g = games.get(i);
      // A new game presenter is created for each game on every call, tagged with the your-move
      // section.
      final GamePresenter presenter = presenterFactory.create(g, GameSection.YOUR_MOVE);

      // The first game takes leadingMargin, which is the edge margin only when no solo play cell
      // precedes it.
      final int topMargin = i == 0 ? leadingMargin : W2TabletGameListBuilder.carouselItemMargin;
      presenter.setMargins(topMargin, 0, W2TabletGameListBuilder.carouselItemMargin, 0);
      // Every game cell shares the fixed carousel item width.
      presenter.setFixedWidth(W2TabletGameListBuilder.carouselItemWidth);

      carouselPresenters.add(presenter);
    }

    // Unlike the empty case, smart match always follows at least one game here, so its first
    // margin is always the item margin.
    smartMatchPresenter.setMargins(W2TabletGameListBuilder.carouselItemMargin, 0, W2TabletGameListBuilder.carouselEdgeMargin, 0);
    carouselPresenters.add(smartMatchPresenter);

    presenters.add(new TabletGameCarouselPresenter(carouselPresenters));
    return presenters;
  }
}

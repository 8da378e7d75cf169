/*
 * Assembles the ordered list of cells for the game list from sections and single presenters,
 * choosing each by config flags, connectivity and the Facebook presenter. The constructor hands
 * itself to the component's inject and then asks the user center to refresh its friends.
 * getSortedCells builds a new list on every call, and onPullToRefresh only takes the game-over
 * section out of edit mode.
 */
package com.meldelix.words2.reactux.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.gameslist.ui.FindMoreGamesPhoneSection;
import com.meldelix.words2.gameslist.ui.GameListBuilder;
import com.meldelix.words2.gameslist.ui.GameListViewDxComponent;
import com.meldelix.words2.gameslist.ui.GameOverGamesSection;
import com.meldelix.words2.gameslist.ui.ResultGamesSection;
import com.meldelix.words2.gameslist.ui.TheirMoveGamesSection;
import com.meldelix.words2.gameslist.ui.W2GameListCache;
import com.meldelix.words2.gameslist.ui.YourMoveGamesSection;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactWelcomePresenter;

public class W2ReactGameListBuilder implements GameListBuilder {

  @Inject
  protected ReactWelcomePresenter welcomePresenter;

  @Inject
  protected YourMoveGamesSection yourMoveGamesSection;

  @Inject
  protected ReactNewGameSection newGameSection;

  @Inject
  protected DiscoverSection discoverSection;

  @Inject
  protected FacebookButtonPresenter facebookButtonPresenter;

  @Inject
  protected TheirMoveGamesSection theirMoveGamesSection;

  @Inject
  protected GameOverGamesSection gameOverGamesSection;

  @Inject
  protected SoloPlayPresenter soloPlayPresenter;

  @Inject
  protected SmartMatchPresenter smartMatchPresenter;

  @Inject
  protected FindMoreGamesPhoneSection findMoreGamesSection;

  @Inject
  protected ResultGamesSection resultGamesSection;

  @Inject
  protected W2ReactUXEOSConfig eosConfig;

  @Inject
  protected Words2UserCenter userCenter;

  @Inject
  protected Words2ConnectivityManager connectivityManager;

  @Inject
  protected DiscoverManager discoverManager;

  protected W2GameListCache gameListCache;
  protected GameListViewDxComponent gameListViewComponent;

  @Inject
  public W2ReactGameListBuilder(W2GameListCache gameListCache,
                                GameListViewDxComponent gameListViewComponent) {
    // inject must run first: userCenter is an injected field read just below, so it has to be set
    // by then.
    gameListViewComponent.inject(this);
    this.gameListCache = gameListCache;
    this.gameListViewComponent = gameListViewComponent;
    this.userCenter.updateReactFriends();
  }

  @Override
  public void onPullToRefresh() {
    this.gameOverGamesSection.setEditing(false);
  }

  @Override
  public List<RecyclerViewPresenter> getSortedCells() {
    // A new list on every call, and the order of the adds below is the display order. For example,
    // with welcome on, discover off, create-game on with smart match only, results off and
    // Facebook shown, the list is: welcome, your-move presenters, new-game presenters, smart
    // match, Facebook button, their-move presenters, game-over presenters.
    List<RecyclerViewPresenter> combinedUserPresenters = new ArrayList<>();

    if (this.eosConfig.showCellWelcome()) {
      combinedUserPresenters.add(this.welcomePresenter);
    }

    combinedUserPresenters.addAll(this.yourMoveGamesSection.getPresenters());

    // Discover cells need all three: the flag, a live connection and no network error from the
    // discover manager. If any one fails, the whole section is dropped.
    if (this.eosConfig.showCellDiscover()
        && this.connectivityManager.isConnected()
        && !this.discoverManager.isNetworkError()) {
      combinedUserPresenters.addAll(this.discoverSection.getPresenters());
    }

    if (this.eosConfig.showCellCreateGame()) {
      combinedUserPresenters.addAll(this.newGameSection.getPresenters());

      // Smart match and solo play are checked only inside the create-game branch, so with that
      // flag off neither appears, whatever its own flag says.
      if(this.eosConfig.showSmartMatchCell()) {
        combinedUserPresenters.add(smartMatchPresenter);
      }

      if(this.eosConfig.showSoloPlayCell()) {
        combinedUserPresenters.add(soloPlayPresenter);
      }
    }



    if (this.eosConfig.showCellResults()) {
      combinedUserPresenters.addAll(this.resultGamesSection.getPresenters());
    }

    // Exactly one of the two is added: the Facebook button, or else the find-more-games section,
    // with its header turned on before its presenters are taken.
    if (this.facebookButtonPresenter.shouldShow()) {
      combinedUserPresenters.add(this.facebookButtonPresenter);
    } else {
      findMoreGamesSection.setShouldShowHeader(true);
      combinedUserPresenters.addAll(findMoreGamesSection.getPresenters());
    }

    combinedUserPresenters.addAll(this.theirMoveGamesSection.getPresenters());

    // set simpleCellView to be true
    this.gameOverGamesSection.setSimpleCellView(true);
    // The flag is set on each call, just before this section is asked for its presenters, and is
    // never turned back off here.
    combinedUserPresenters.addAll(this.gameOverGamesSection.getPresenters());

    return combinedUserPresenters;
  }
}

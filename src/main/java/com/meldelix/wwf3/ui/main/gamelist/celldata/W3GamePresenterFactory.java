/*
 * Builds a W3GamePresenter for one game-list cell. The constructor only stores eight javax.inject
 * Providers. create takes one value from each and passes them, followed by the Game and its
 * GameSection, to the presenter's constructor. Because Providers are stored rather than values,
 * nothing is resolved until create runs, and each call asks every provider again. Whether two
 * presenters share an instance therefore depends on how each type is bound.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3GamePresenterFactory {
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<Words2ZTrackHelper> trackerProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The injector calls this constructor, and the fields keep the parameter order, which create
   * then follows.
   */
  @Inject
  public W3GamePresenterFactory(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<Words2ZTrackHelper> trackerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.trackerProvider = trackerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * The arguments are positional. Adding a dependency means changing the field, this constructor
   * and this call together, while keeping the Game and the section last.
   */
  public W3GamePresenter create(Game game, GamePresenter.GameSection section) {
    return new W3GamePresenter(createGameNavigatorProvider.get(), gameNavigatorProvider.get(), trackerProvider.get(), gameCenterProvider.get(), userCenterProvider.get(), connectivityManagerProvider.get(), gameListCacheProvider.get(), exceptionLoggerProvider.get(), game, section);
  }
}

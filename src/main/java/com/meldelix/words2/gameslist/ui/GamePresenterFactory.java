/*
 * Creates GamePresenter instances for a given Game and GameSection and fills the seven remaining
 * constructor arguments from Providers it holds. Each create call reads every provider again, so
 * the values passed depend on each provider's binding at that moment, not at the time the factory
 * was built.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class GamePresenterFactory {
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2GameListCache> cacheProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<NudgeManager> nudgeManagerProvider;

  /**
   * Only stores the providers and resolves none of them, so no navigator, cache or manager is
   * obtained until create is called.
   */
  @Inject
  public GamePresenterFactory(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2GameListCache> cacheProvider,
      @Named("is_tablet") Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<NudgeManager> nudgeManagerProvider) {
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.cacheProvider = cacheProvider;
    this.isTabletProvider = isTabletProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.nudgeManagerProvider = nudgeManagerProvider;
  }

  /**
   * Each call starts background work, because the new presenter begins its cache load in its
   * constructor.
   */
  public GamePresenter create(Game game, GamePresenter.GameSection section) {
    return new GamePresenter(
        gameNavigatorProvider.get(),
        createGameNavigatorProvider.get(),
        trackHelperProvider.get(),
        cacheProvider.get(),
        isTabletProvider.get(),
        exceptionLoggerProvider.get(),
        nudgeManagerProvider.get(),
        game,
        section);
  }
}

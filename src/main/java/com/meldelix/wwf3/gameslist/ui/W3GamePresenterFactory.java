/*
 * Builds one W3GamePresenter per game entry and list section. The injector hands the constructor
 * one Provider for each of the fourteen collaborators, and the constructor only stores them.
 * create() then calls get() on every provider and passes the results in a fixed positional order,
 * followed by the caller's Game and GameSection. Because lookup waits until create(), each
 * presenter gets whatever the providers return at that moment, so whether two presenters share a
 * collaborator depends on what each provider returns, not on this class.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.customtile.domain.GetTileOverridePropsFromUserIdUseCase;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The fourteen providers, set once in the constructor, are the class's only state; it keeps no
 * reference to the presenters it returns.
 */
public final class W3GamePresenterFactory {
  /**
   * Field order mirrors the constructor parameters and the arguments in create(). Adding a
   * collaborator means a new field, a new parameter, a new assignment and a new get() in create().
   */
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
  private final Provider<DiscoverProfileSingleCardNavigator> discoverCardNavigatorProvider;
  private final Provider<TappableFriendsEOSConfig> tappableFriendsConfigProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<NudgeManager> nudgeManagerProvider;
  private final Provider<GetStreakWithUserUseCase> streakUseCaseProvider;
  private final Provider<GetTileOverridePropsFromUserIdUseCase> tileOverridePropsUseCaseProvider;

  /**
   * Calls none of the providers, so building the factory constructs no collaborator. A provider
   * that throws does so only at the first create().
   */
  @Inject
  public W3GamePresenterFactory(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<DiscoverProfileSingleCardNavigator> discoverCardNavigatorProvider, Provider<TappableFriendsEOSConfig> tappableFriendsConfigProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<NudgeManager> nudgeManagerProvider, Provider<GetStreakWithUserUseCase> streakUseCaseProvider, Provider<GetTileOverridePropsFromUserIdUseCase> tileOverridePropsUseCaseProvider) {
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.discoverCardNavigatorProvider = discoverCardNavigatorProvider;
    this.tappableFriendsConfigProvider = tappableFriendsConfigProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.userCenterProvider = userCenterProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.nudgeManagerProvider = nudgeManagerProvider;
    this.streakUseCaseProvider = streakUseCaseProvider;
    this.tileOverridePropsUseCaseProvider = tileOverridePropsUseCaseProvider;
  }

  /**
   * The argument order is positional and must match the W3GamePresenter constructor: the fourteen
   * collaborators come first, then game and section. Game and section are forwarded unchecked, so
   * a null reaches the presenter as is. Each call returns a new presenter.
   */
  public W3GamePresenter create(Game game, GameSection section) {
    return new W3GamePresenter(createGameNavigatorProvider.get(), discoverCardNavigatorProvider.get(), tappableFriendsConfigProvider.get(), gameNavigatorProvider.get(), trackHelperProvider.get(), userCenterProvider.get(), featuredUserManagerProvider.get(), connectivityManagerProvider.get(), gameListCacheProvider.get(), exceptionLoggerProvider.get(), gameRepositoryProvider.get(), nudgeManagerProvider.get(), streakUseCaseProvider.get(), tileOverridePropsUseCaseProvider.get(), game, section);
  }
}

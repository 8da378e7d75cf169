/*
 * Provides W3GamePresenterFactory instances for Dagger. It keeps one Provider for each dependency
 * that W3GamePresenter marks @Provided, and each get() builds a new presenter factory from those
 * providers. The providers themselves are passed on rather than values taken from them, so no
 * dependency is obtained here. The static create method gives the same result as calling the
 * constructor, for wiring code that calls it.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.GetTileOverridePropsFromUserIdUseCase;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a call to get produces the W3GamePresenterFactory that is
 * injected wherever the presenter factory is needed.
 */
public final class W3GamePresenterFactory_Factory implements Factory<W3GamePresenterFactory> {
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
     * The parameter order must stay in step with the W3GamePresenterFactory constructor, because
     * get passes the fields on positionally; swapping two providers of the same type would compile
     * but wire the wrong dependency.
     */
    public W3GamePresenterFactory_Factory(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
                                   Provider<DiscoverProfileSingleCardNavigator> discoverCardNavigatorProvider,
                                   Provider<TappableFriendsEOSConfig> tappableFriendsConfigProvider,
                                   Provider<GameNavigator> gameNavigatorProvider,
                                   Provider<Words2ZTrackHelper> trackHelperProvider,
                                   Provider<Words2UserCenter> userCenterProvider,
                                   Provider<FeaturedUserManager> featuredUserManagerProvider,
                                   Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                   Provider<W3GameListCache> gameListCacheProvider,
                                   Provider<ExceptionLogger> exceptionLoggerProvider,
                                   Provider<GameRepository> gameRepositoryProvider,
                                   Provider<NudgeManager> nudgeManagerProvider,
                                   Provider<GetStreakWithUserUseCase> streakUseCaseProvider,
                                   Provider<GetTileOverridePropsFromUserIdUseCase> tileOverridePropsUseCaseProvider) {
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
     * Each call returns a new W3GamePresenterFactory; any scoping or caching depends on how this
     * factory is bound, not on this class.
     */
    @Override
    public W3GamePresenterFactory get() {
        // Passing the Provider objects unchanged lets the presenter factory ask for dependencies
        // only when it builds each presenter for a game and section.
        return new W3GamePresenterFactory(createGameNavigatorProvider, discoverCardNavigatorProvider, tappableFriendsConfigProvider, gameNavigatorProvider, trackHelperProvider, userCenterProvider, featuredUserManagerProvider, connectivityManagerProvider, gameListCacheProvider, exceptionLoggerProvider, gameRepositoryProvider, nudgeManagerProvider, streakUseCaseProvider, tileOverridePropsUseCaseProvider);
    }

    /**
     * Static entry point with the same parameters and order as the constructor, returned as the
     * Factory interface type.
     */
    public static Factory<W3GamePresenterFactory> create(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
                                                         Provider<DiscoverProfileSingleCardNavigator> discoverCardNavigatorProvider,
                                                         Provider<TappableFriendsEOSConfig> tappableFriendsConfigProvider,
                                                         Provider<GameNavigator> gameNavigatorProvider,
                                                         Provider<Words2ZTrackHelper> trackHelperProvider,
                                                         Provider<Words2UserCenter> userCenterProvider,
                                                         Provider<FeaturedUserManager> featuredUserManagerProvider,
                                                         Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                         Provider<W3GameListCache> gameListCacheProvider,
                                                         Provider<ExceptionLogger> exceptionLoggerProvider,
                                                         Provider<GameRepository> gameRepositoryProvider,
                                                         Provider<NudgeManager> nudgeManagerProvider,
                                                         Provider<GetStreakWithUserUseCase> streakUseCaseProvider,
                                                         Provider<GetTileOverridePropsFromUserIdUseCase> tileOverridePropsUseCaseProvider) {
        // Just wraps the constructor; no validation or null checks are done on the providers here.
        return new W3GamePresenterFactory_Factory(createGameNavigatorProvider, discoverCardNavigatorProvider, tappableFriendsConfigProvider, gameNavigatorProvider, trackHelperProvider, userCenterProvider, featuredUserManagerProvider, connectivityManagerProvider, gameListCacheProvider, exceptionLoggerProvider, gameRepositoryProvider, nudgeManagerProvider, streakUseCaseProvider, tileOverridePropsUseCaseProvider);
    }
}

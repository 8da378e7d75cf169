/*
 * Builds W3GamePresenterFactory instances for Dagger from eight providers, one for each @Provided
 * dependency of W3GamePresenter. The static create method wraps the providers in this class. Each
 * get call then constructs a new W3GamePresenterFactory that is handed the providers themselves,
 * not values taken from them. The game and section arguments are not held here, since AutoFactory
 * leaves them to be passed when a presenter is created.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GamePresenterFactory_Factory implements Factory<W3GamePresenterFactory>
{
    /**
     * Each provider is held for the lifetime of this factory and passed unchanged into every
     * factory that get builds.
     */
    private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
    private final Provider<GameNavigator> gameNavigatorProvider;
    private final Provider<Words2ZTrackHelper> trackerProvider;
    private final Provider<Words2GameCenter> gameCenterProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<W3GameListCache> gameListCacheProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public W3GamePresenterFactory_Factory(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<Words2ZTrackHelper> trackerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored as is.
        assert createGameNavigatorProvider != null;
        this.createGameNavigatorProvider = createGameNavigatorProvider;
        assert gameNavigatorProvider != null;
        this.gameNavigatorProvider = gameNavigatorProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert gameCenterProvider != null;
        this.gameCenterProvider = gameCenterProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert gameListCacheProvider != null;
        this.gameListCacheProvider = gameListCacheProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public W3GamePresenterFactory get() {
        // Builds a new factory on every call, with nothing cached here. Two calls therefore return
        // distinct objects that share the same providers.
        return new W3GamePresenterFactory(this.createGameNavigatorProvider, this.gameNavigatorProvider, this.trackerProvider, this.gameCenterProvider, this.userCenterProvider, this.connectivityManagerProvider, this.gameListCacheProvider, this.exceptionLoggerProvider);
    }

    public static Factory<W3GamePresenterFactory> create(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<Words2ZTrackHelper> trackerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        // Equivalent to calling the constructor directly, returned under the Dagger Factory
        // interface type.
        return new W3GamePresenterFactory_Factory(createGameNavigatorProvider, gameNavigatorProvider, trackerProvider, gameCenterProvider, userCenterProvider, connectivityManagerProvider, gameListCacheProvider, exceptionLoggerProvider);
    }
}

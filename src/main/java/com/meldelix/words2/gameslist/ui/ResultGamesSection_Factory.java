/*
 * Builds a new ResultGamesSection on every get(), pulling the cache and the game presenter factory
 * from their providers at that moment.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultGamesSection_Factory implements Factory<ResultGamesSection> {
    private final Provider<W2GameListCache> cacheProvider;
    private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

    public ResultGamesSection_Factory(Provider<W2GameListCache> provider, Provider<GamePresenterFactory> provider2) {
        this.cacheProvider = provider;
        this.gamePresenterFactoryProvider = provider2;
    }

    @Override
    public final ResultGamesSection get() {
        return new ResultGamesSection(this.cacheProvider.get(), this.gamePresenterFactoryProvider.get());
    }

    /**
     * Only wraps the two providers; no section is built until get() is called.
     */
    public static Factory<ResultGamesSection> create(Provider<W2GameListCache> provider, Provider<GamePresenterFactory> provider2) {
        return new ResultGamesSection_Factory(provider, provider2);
    }
}

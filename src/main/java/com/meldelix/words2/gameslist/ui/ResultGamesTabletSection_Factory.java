/*
 * Builds a new ResultGamesTabletSection on every get(), pulling the cache and the game presenter
 * factory from their providers at that call.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultGamesTabletSection_Factory implements Factory<ResultGamesTabletSection> {
    private final Provider<W2GameListCache> cacheProvider;
    private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

    public ResultGamesTabletSection_Factory(Provider<W2GameListCache> provider, Provider<GamePresenterFactory> provider2) {
        this.cacheProvider = provider;
        this.gamePresenterFactoryProvider = provider2;
    }

    @Override
    public final ResultGamesTabletSection get() {
        return new ResultGamesTabletSection(this.cacheProvider.get(), this.gamePresenterFactoryProvider.get());
    }

    /**
     * Only stores the two providers in a new factory; no section is built until get() is called on
     * it.
     */
    public static Factory<ResultGamesTabletSection> create(Provider<W2GameListCache> provider, Provider<GamePresenterFactory> provider2) {
        return new ResultGamesTabletSection_Factory(provider, provider2);
    }
}

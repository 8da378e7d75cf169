/*
 * Dagger factory for WordRivalsGameNavigatorFactory. Each get builds a new navigator factory
 * around the same GameCenter provider, and it passes the provider itself rather than a resolved
 * GameCenter, so resolution waits until a navigator is created.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordRivalsGameNavigatorFactory_Factory implements Factory<WordRivalsGameNavigatorFactory> {
    private final Provider<GameCenter> gameCenterProvider;

    public WordRivalsGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
        this.gameCenterProvider = gameCenterProvider;
    }

    public WordRivalsGameNavigatorFactory get() {
        return provideInstance(this.gameCenterProvider);
    }

    public static WordRivalsGameNavigatorFactory provideInstance(Provider<GameCenter> gameCenterProvider) {
        return new WordRivalsGameNavigatorFactory(gameCenterProvider);
    }

    /**
     * Static entry for callers that already hold a provider; it does the same as provideInstance.
     */
    public static WordRivalsGameNavigatorFactory newWordRivalsGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
        return new WordRivalsGameNavigatorFactory(gameCenterProvider);
    }

    public static WordRivalsGameNavigatorFactory_Factory create(Provider<GameCenter> gameCenterProvider) {
        return new WordRivalsGameNavigatorFactory_Factory(gameCenterProvider);
    }
}

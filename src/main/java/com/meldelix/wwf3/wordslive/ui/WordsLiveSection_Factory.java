/*
 * Dagger factory that builds a WordsLiveSection from three injected providers. Each get() call
 * creates a new section, and the providers are read at that moment rather than when the factory is
 * built.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveSection_Factory implements Factory<WordsLiveSection> {
    private final Provider<WordsLiveCellPresenterFactory> cellPresenterFactoryProvider;
    private final Provider<WordsLiveEOSConfig> eosConfigProvider;
    private final Provider<WordsLiveManager> managerProvider;

    public WordsLiveSection_Factory(Provider<WordsLiveCellPresenterFactory> provider, Provider<WordsLiveEOSConfig> provider2, Provider<WordsLiveManager> provider3) {
        this.cellPresenterFactoryProvider = provider;
        this.eosConfigProvider = provider2;
        this.managerProvider = provider3;
    }

    @Override
    public WordsLiveSection get() {
        // The arguments follow the section constructor's order: presenter factory, config, then
        // manager.
        return new WordsLiveSection(cellPresenterFactoryProvider.get(), eosConfigProvider.get(), managerProvider.get());
    }

    /**
     * Wraps the three providers in a new factory instance without resolving any of them yet.
     */
    public static Factory<WordsLiveSection> create(Provider<WordsLiveCellPresenterFactory> provider, Provider<WordsLiveEOSConfig> provider2, Provider<WordsLiveManager> provider3) {
        return new WordsLiveSection_Factory(provider, provider2, provider3);
    }
}

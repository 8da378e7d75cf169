/*
 * Supplies W3CommsChannelPresenterFactory objects to the Dagger graph. It holds five providers,
 * for the navigator, application, dictionary manager, EOS config and taxonomy helper, and hands
 * all five to a new presenter factory each time get is called. The static create method builds the
 * same object as the constructor.
 */
package com.meldelix.wwf3.commschannel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.wwf3.commschannel.W3CommsChannelTaxonomyHelper;
import com.meldelix.wwf3.commschannel.domain.W3CommsChannelEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The five fields are only read in get, so one instance of this class can serve any number of get
 * calls.
 */
public final class W3CommsChannelPresenterFactory_Factory implements Factory<W3CommsChannelPresenterFactory> {
    private final Provider<W3CommsChannelNavigator> navigatorProvider;

    private final Provider<Words2Application> applicationProvider;

    private final Provider<DictionaryManager> dictionaryManagerProvider;

    private final Provider<W3CommsChannelEOSConfig> eosConfigProvider;

    private final Provider<W3CommsChannelTaxonomyHelper> taxonomyHelperProvider;

    public W3CommsChannelPresenterFactory_Factory(
            Provider<W3CommsChannelNavigator> navigatorProvider, 
            Provider<Words2Application> applicationProvider, 
            Provider<DictionaryManager> dictionaryManagerProvider, 
            Provider<W3CommsChannelEOSConfig> eosConfigProvider, 
            Provider<W3CommsChannelTaxonomyHelper> taxonomyHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.applicationProvider = applicationProvider;
        this.dictionaryManagerProvider = dictionaryManagerProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public W3CommsChannelPresenterFactory get() {
        // Passes the Provider objects themselves rather than values taken from them, so no
        // dependency is created here; each call returns a distinct presenter factory, not a cached
        // one.
        return new W3CommsChannelPresenterFactory(
                navigatorProvider, applicationProvider, dictionaryManagerProvider, eosConfigProvider, taxonomyHelperProvider);
    }

    /**
     * Same result as calling the constructor; the arguments go through in the same order, one
     * provider per dependency.
     */
    public static Factory<W3CommsChannelPresenterFactory> create(
            Provider<W3CommsChannelNavigator> navigatorProvider, 
            Provider<Words2Application> applicationProvider, 
            Provider<DictionaryManager> dictionaryManagerProvider, 
            Provider<W3CommsChannelEOSConfig> eosConfigProvider, 
            Provider<W3CommsChannelTaxonomyHelper> taxonomyHelperProvider) {
        return new W3CommsChannelPresenterFactory_Factory(
                navigatorProvider, applicationProvider, dictionaryManagerProvider, eosConfigProvider, taxonomyHelperProvider);
    }
}

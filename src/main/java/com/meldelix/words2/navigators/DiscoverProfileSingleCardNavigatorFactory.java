/*
 * Pairs a caller-given activity with a DiscoverManager from the graph to make a profile card
 * navigator; the manager is fetched from its provider on each create call, and each call returns a
 * new navigator.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a DiscoverProfileSingleCardNavigator for the activity the card is opened over.
 */
public final class DiscoverProfileSingleCardNavigatorFactory {
    private final Provider<DiscoverManager> discoverManagerProvider;

    @Inject
    public DiscoverProfileSingleCardNavigatorFactory(Provider<DiscoverManager> discoverManagerProvider) {
        this.discoverManagerProvider = discoverManagerProvider;
    }

    public DiscoverProfileSingleCardNavigator create(Activity activity) {
        return new DiscoverProfileSingleCardNavigator(activity, discoverManagerProvider.get());
    }
}

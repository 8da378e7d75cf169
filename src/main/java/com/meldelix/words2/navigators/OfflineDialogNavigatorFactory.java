/*
 * Creates an OfflineDialogNavigator for a caller-given activity, taking a fresh
 * Words2UXActivityNavigatorFactory from the injected provider on every create() call.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory {
    private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

    @Inject
    public OfflineDialogNavigatorFactory(Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
        this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
    }

    public final OfflineDialogNavigator create(com.meldelix.words2.ui.common.Words2UXBaseActivity activity) {
        // The provider is resolved here rather than in the constructor, so the dependency is
        // fetched only when a navigator is actually requested.
        return new OfflineDialogNavigator(activity, activityNavigatorFactoryProvider.get());
    }
}

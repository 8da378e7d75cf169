/*
 * Creates one dialog navigator per activity and pairs it with the weekly challenge manager.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;

import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a WeeklyChallengeDialogNavigator for a given activity.
 */
public final class WeeklyChallengeDialogNavigatorFactory {
    /**
     * Held as a Provider so the manager is fetched at each create call, not when this factory is
     * injected.
     */
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

    @Inject
    public WeeklyChallengeDialogNavigatorFactory(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    }

    public WeeklyChallengeDialogNavigator create(Activity activity) {
        return new WeeklyChallengeDialogNavigator(activity, weeklyChallengeManagerProvider.get());
    }
}

/*
 * Dagger factory for WordRivalsGameNavigator: get resolves the activity and GameCenter providers
 * and passes both to the navigator's constructor, producing a new navigator on each call.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordRivalsGameNavigator_Factory implements Factory<WordRivalsGameNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<GameCenter> gameCenterProvider;

    public WordRivalsGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
        this.activityProvider = activityProvider;
        this.gameCenterProvider = gameCenterProvider;
    }

    public WordRivalsGameNavigator get() {
        return provideInstance(this.activityProvider, this.gameCenterProvider);
    }

    /**
     * Both providers are read at the moment of the call, activity first, and null results are
     * passed through unchecked, unlike in WordRivalsGameNavigatorFactory.
     */
    public static WordRivalsGameNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
        return new WordRivalsGameNavigator(activityProvider.get(), gameCenterProvider.get());
    }

    /**
     * Skips the providers for callers that already hold both objects.
     */
    public static WordRivalsGameNavigator newWordRivalsGameNavigator(Words2UXBaseActivity words2UXBaseActivity, GameCenter gameCenter) {
        return new WordRivalsGameNavigator(words2UXBaseActivity, gameCenter);
    }

    public static WordRivalsGameNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
        return new WordRivalsGameNavigator_Factory(activityProvider, gameCenterProvider);
    }
}

/*
 * Assisted factory that builds WordRivalsGameNavigator objects from an activity the caller
 * supplies, pulling a GameCenter from the injected provider on each create call.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WordRivalsGameNavigatorFactory {
    private final Provider<GameCenter> gameCenterProvider;

    @Inject
    public WordRivalsGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
        this.gameCenterProvider = checkNotNull(gameCenterProvider, 1);
    }

    public final WordRivalsGameNavigator create(Words2UXBaseActivity words2UXBaseActivity) {
        return new WordRivalsGameNavigator(words2UXBaseActivity, checkNotNull(this.gameCenterProvider.get(), 2));
    }

    /**
     * The argument position goes into the message: 1 for a null provider at construction, 2 for a
     * provider that returns null inside create.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + argumentIndex);
        }
        return reference;
    }
}

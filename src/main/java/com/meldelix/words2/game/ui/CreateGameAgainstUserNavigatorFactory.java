/*
 * Builds CreateGameAgainstUserNavigator instances for a given activity, pairing that activity with
 * four collaborators obtained through injected providers. The constructor only stores the
 * providers, and nothing is fetched from them until create runs.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameAgainstUserNavigatorFactory  {
    /**
     * The fields hold providers rather than resolved objects, so each dependency is looked up on
     * every create call and not at injection time.
     */
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
    private final Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;
    private final Provider<GameCreateManager> gameCreateManagerProvider;

    @Inject
    public CreateGameAgainstUserNavigatorFactory(final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
            final Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider,
            final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider,
            final Provider<GameCreateManager> gameCreateManagerProvider) {
        this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
        this.createGameErrorDialogNavigatorFactoryProvider = createGameErrorDialogNavigatorFactoryProvider;
        this.matchOfTheDayTaxonomyHelperProvider = matchOfTheDayTaxonomyHelperProvider;
        this.gameCreateManagerProvider = gameCreateManagerProvider;
    }

    /**
     * Calls get on every provider once per invocation, in the same order as the navigator's
     * constructor parameters, and passes the activity through unchanged. Whether repeated calls
     * share instances depends on how each provider is bound.
     */
    public final CreateGameAgainstUserNavigator create(com.meldelix.words2.ui.common.Words2UXBaseActivity activity) {
        return new CreateGameAgainstUserNavigator(activity,
                gameNavigatorFactoryProvider.get(),
                createGameErrorDialogNavigatorFactoryProvider.get(),
                matchOfTheDayTaxonomyHelperProvider.get(),
                gameCreateManagerProvider.get());
    }
}

/*
 * Supplies CreateGameAgainstUserNavigatorFactory as a Dagger Factory. It stores six providers, one
 * for each dependency of CreateGameAgainstUserNavigator except the activity. get passes them on
 * without resolving them, so the factory it returns asks them for values later, when it builds a
 * navigator for an activity. The six providers appear in the same order in the constructor, in get
 * and in the static create.
 */
package com.meldelix.words2.navigators;



import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigatorFactory_Factory implements Factory<CreateGameAgainstUserNavigatorFactory>
{
    /**
     * These providers are held here without being resolved. None of them is asked for a value in
     * this class; the factory that get returns does that later.
     */
    private final Provider<Words2GameCenter> gameCenterProvider;
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
    private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;
    private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;
    private final Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;

    public CreateGameAgainstUserNavigatorFactory_Factory(Provider<Words2GameCenter> gameCenterProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<W2LapserInviteManager> lapserInviteManagerProvider, Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider, Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider)
    {
        // These null checks reject a null provider only when the JVM runs with assertions enabled.
        // Otherwise a null is stored and passed on to the factory that get builds.
        assert (gameCenterProvider != null);
        this.gameCenterProvider = gameCenterProvider;
        assert (gameNavigatorFactoryProvider != null);
        this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
        assert (errorDialogNavigatorFactoryProvider != null);
        this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
        assert (lapserInviteManagerProvider != null);
        this.lapserInviteManagerProvider = lapserInviteManagerProvider;
        assert (reactUXTaxonomyHelperProvider != null);
        this.reactUXTaxonomyHelperProvider = reactUXTaxonomyHelperProvider;
        assert (matchOfTheDayTaxonomyHelperProvider != null);
        this.matchOfTheDayTaxonomyHelperProvider = matchOfTheDayTaxonomyHelperProvider;
    }

    @Override
    public final CreateGameAgainstUserNavigatorFactory get()
    {
        // Each get builds a new factory. The providers are handed over rather than their values,
        // so when and how often instances are made depends on the providers.
        return new CreateGameAgainstUserNavigatorFactory(this.gameCenterProvider, this.gameNavigatorFactoryProvider, this.errorDialogNavigatorFactoryProvider, this.lapserInviteManagerProvider, this.reactUXTaxonomyHelperProvider, this.matchOfTheDayTaxonomyHelperProvider);
    }

    /**
     * Static form of the constructor, taking the same six providers in the same order.
     */
    public static Factory<CreateGameAgainstUserNavigatorFactory> create(Provider<Words2GameCenter> gameCenterProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<W2LapserInviteManager> lapserInviteManagerProvider, Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider, Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider)
    {
        return new CreateGameAgainstUserNavigatorFactory_Factory(gameCenterProvider, gameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, lapserInviteManagerProvider, reactUXTaxonomyHelperProvider, matchOfTheDayTaxonomyHelperProvider);
    }
}

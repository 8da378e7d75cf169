/*
 * Supplies CreateGameAgainstUserNavigator instances as a Dagger Factory. Each get asks seven
 * providers for values (the activity and six services) and passes them to the navigator's
 * constructor in its parameter order. It then applies membersInjector and returns the result.
 * Because values are fetched on each call, each navigator receives whatever the providers hand out
 * at that moment. Its extraData starts at -1 until setExtraData is called.
 */
package com.meldelix.words2.navigators;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigator_Factory implements Factory<CreateGameAgainstUserNavigator>
{
    /**
     * Runs after construction to inject any members set outside the constructor. Its result is the
     * navigator that get returns.
     */
    private final MembersInjector<CreateGameAgainstUserNavigator> membersInjector;
    /**
     * Supplies the activity that the navigator hands to BaseNavigator through its constructor.
     */
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<Words2GameCenter> gameCenterProvider;
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
    private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;
    private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;
    private final Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;

    public CreateGameAgainstUserNavigator_Factory(MembersInjector<CreateGameAgainstUserNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<W2LapserInviteManager> lapserInviteManagerProvider, Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider, Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider)
    {
        // These null checks run only when the JVM has assertions enabled. Without them, a null is
        // stored and fails only when get asks it for a value.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (activityProvider != null);
        this.activityProvider = activityProvider;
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
    public final CreateGameAgainstUserNavigator get()
    {
        // The provider values follow the constructor's order: activity, game center, game
        // navigator factory, error dialog factory, lapser invite manager, react tracking helper,
        // match-of-the-day helper.
        return MembersInjectors.injectMembers(this.membersInjector, new CreateGameAgainstUserNavigator(this.activityProvider.get(), this.gameCenterProvider.get(), this.gameNavigatorFactoryProvider.get(), this.errorDialogNavigatorFactoryProvider.get(), this.lapserInviteManagerProvider.get(), this.reactUXTaxonomyHelperProvider.get(), this.matchOfTheDayTaxonomyHelperProvider.get()));
    }

    /**
     * Static shortcut that builds this factory from the same eight arguments in the same order.
     */
    public static Factory<CreateGameAgainstUserNavigator> create(MembersInjector<CreateGameAgainstUserNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider, Provider<W2LapserInviteManager> lapserInviteManagerProvider, Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider, Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider)
    {
        return new CreateGameAgainstUserNavigator_Factory(membersInjector, activityProvider, gameCenterProvider, gameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, lapserInviteManagerProvider, reactUXTaxonomyHelperProvider, matchOfTheDayTaxonomyHelperProvider);
    }
}

/*
 * Supplies CreateGameAgainstUserDialogNavigator instances as a Dagger Factory. get resolves the
 * activity and the three service providers, calls the constructor, then applies membersInjector to
 * the new object.
 */
package com.meldelix.words2.navigators;


import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigator_Factory implements Factory<CreateGameAgainstUserDialogNavigator>
{
    /**
     * Applied after construction to fill members injected outside the constructor. Its result is
     * what get returns.
     */
    private final MembersInjector<CreateGameAgainstUserDialogNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<GameCenter> gameCenterProvider;

    public CreateGameAgainstUserDialogNavigator_Factory(MembersInjector<CreateGameAgainstUserDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider)
    {
        // These null checks take effect only when assertions are enabled.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (activityProvider != null);
        this.activityProvider = activityProvider;
        assert (navigatorFactoryProvider != null);
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        assert (userCenterProvider != null);
        this.userCenterProvider = userCenterProvider;
        assert (gameCenterProvider != null);
        this.gameCenterProvider = gameCenterProvider;
    }

    @Override
    public final CreateGameAgainstUserDialogNavigator get()
    {
        // Every provider is asked on every call, so each get builds a new navigator. The values
        // follow the constructor's order: activity, navigator factory, user center, game center.
        return MembersInjectors.injectMembers(this.membersInjector, new CreateGameAgainstUserDialogNavigator(this.activityProvider.get(), this.navigatorFactoryProvider.get(), this.userCenterProvider.get(), this.gameCenterProvider.get()));
    }

    /**
     * Static shortcut to the constructor with the same five arguments.
     */
    public static Factory<CreateGameAgainstUserDialogNavigator> create(MembersInjector<CreateGameAgainstUserDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider)
    {
        return new CreateGameAgainstUserDialogNavigator_Factory(membersInjector, activityProvider, navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
    }
}

/*
 * Supplies CreateGameAgainstUserDialogNavigatorFactory as a Dagger Factory. It holds the three
 * providers that factory needs and hands them over without resolving them.
 */
package com.meldelix.words2.navigators;


import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigatorFactory_Factory implements Factory<CreateGameAgainstUserDialogNavigatorFactory>
{
    private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<GameCenter> gameCenterProvider;

    public CreateGameAgainstUserDialogNavigatorFactory_Factory(Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider)
    {
        // These null checks run only when the JVM has assertions enabled. Without them, a null
        // provider is stored as is.
        assert (navigatorFactoryProvider != null);
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        assert (userCenterProvider != null);
        this.userCenterProvider = userCenterProvider;
        assert (gameCenterProvider != null);
        this.gameCenterProvider = gameCenterProvider;
    }

    @Override
    public final CreateGameAgainstUserDialogNavigatorFactory get()
    {
        // The providers themselves are passed rather than their values, so nothing is resolved
        // until the returned factory's create is called. Each get returns a new factory.
        return new CreateGameAgainstUserDialogNavigatorFactory(this.navigatorFactoryProvider, this.userCenterProvider, this.gameCenterProvider);
    }

    /**
     * Static entry point, the same as calling the constructor with these providers.
     */
    public static Factory<CreateGameAgainstUserDialogNavigatorFactory> create(Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider)
    {
        return new CreateGameAgainstUserDialogNavigatorFactory_Factory(navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
    }
}

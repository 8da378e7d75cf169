/*
 * Builds a CreateGameAgainstUserDialogNavigator for a given activity, taking its other three
 * dependencies from injected providers.
 */
package com.meldelix.words2.navigators;


import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigatorFactory
{
    private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<GameCenter> gameCenterProvider;

    @Inject
    public CreateGameAgainstUserDialogNavigatorFactory(Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider)
    {
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.userCenterProvider = userCenterProvider;
        this.gameCenterProvider = gameCenterProvider;
    }

    /**
     * Every provider is asked again on each call, so what a navigator receives depends on how
     * those providers are bound. The activity is the only argument the caller supplies.
     */
    public final CreateGameAgainstUserDialogNavigator create(Words2UXBaseActivity activity)
    {
        return new CreateGameAgainstUserDialogNavigator(activity, this.navigatorFactoryProvider.get(), this.userCenterProvider.get(), this.gameCenterProvider.get());
    }
}

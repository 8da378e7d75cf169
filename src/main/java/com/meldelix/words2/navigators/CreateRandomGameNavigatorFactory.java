/*
 * Creates CreateRandomGameNavigator instances for a given activity, pulling the remaining
 * dependencies from injected Providers. The Providers are kept and resolved only inside create.
 * Each navigator therefore receives whatever the Providers return at that moment, rather than
 * values fixed when the factory was built.
 */
package com.meldelix.words2.navigators;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CreateRandomGameNavigatorFactory {
    private final Provider<Words2GameCenter> gameCenterProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
    /**
     * Provider for the is_tablet binding. create unboxes its Boolean, so a null value would throw
     * NullPointerException.
     */
    private final Provider<Boolean> isTabletProvider;

    @Inject
    public CreateRandomGameNavigatorFactory(Provider<Words2GameCenter> gameCenterProvider,
                                            Provider<EventBus> eventBusProvider,
                                            Provider<Words2ZTrackHelper> trackHelperProvider,
                                            Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
                                            @Named("is_tablet") Provider<Boolean> isTabletProvider) {
        this.gameCenterProvider = gameCenterProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
        this.isTabletProvider = isTabletProvider;
    }

    /**
     * The activity is the one dependency the caller supplies. The bus from eventBusProvider is
     * later cast to the words2 EventBus by the navigator's constructor.
     */
    public final CreateRandomGameNavigator create(Words2UXBaseActivity activity) {
        return new CreateRandomGameNavigator(activity,
                gameCenterProvider.get(),
                eventBusProvider.get(),
                trackHelperProvider.get(),
                gameNavigatorFactoryProvider.get(),
                isTabletProvider.get());
    }
}

/*
 * Builds a MatchOfTheDayCardNavigator for an activity the caller supplies, taking every other
 * dependency from the injection graph. The factory is injected with one Provider per dependency
 * and only stores them. Nothing is resolved until create runs. Each create call then asks every
 * provider again and passes the results, after the activity, to the navigator's constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayCardDialog;
import com.meldelix.wwf2.free.R;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes MatchOfTheDayCardNavigator instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class MatchOfTheDayCardNavigatorFactory {
    /**
     * These are providers rather than instances, so each dependency is resolved at create time.
     * The scope the graph gives each type decides whether different navigators share the same
     * object.
     */
    private final Provider<Words2Application> applicationProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
    private final Provider<MatchOfTheDayManager> managerProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;
    private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;
    private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;
    private final Provider<UserStatsManager> userStatsManagerProvider;

    /**
     * Only stores the providers; no dependency is resolved here.
     */
    @Inject
    public MatchOfTheDayCardNavigatorFactory(Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayManager> managerProvider, Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider, Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider, Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider, Provider<UserStatsManager> userStatsManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.eventBusProvider = eventBusProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.managerProvider = managerProvider;
        this.matchOfTheDayTaxonomyHelperProvider = matchOfTheDayTaxonomyHelperProvider;
        this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
        this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
        this.userStatsManagerProvider = userStatsManagerProvider;
    }

    /**
     * Argument order must match the navigator's constructor: activity, application, event bus, EOS
     * config, manager, taxonomy helper, create-game factory, their-profile factory, user stats
     * manager. Adding a dependency needs both a provider field here and a slot in this call.
     */
    public MatchOfTheDayCardNavigator create(Words2UXBaseActivity activity) {
        return new MatchOfTheDayCardNavigator(activity, applicationProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), managerProvider.get(), matchOfTheDayTaxonomyHelperProvider.get(), createGameNavigatorFactoryProvider.get(), theirProfileNavigatorFactoryProvider.get(), userStatsManagerProvider.get());
    }
}

/*
 * Builds a fully wired MatchOfTheDayCardNavigator on each get() call. The activity and all eight
 * collaborators come from their providers, so the activity is supplied by the graph rather than by
 * a caller as with MatchOfTheDayCardNavigatorFactory. Every provider is resolved here, unlike
 * MatchOfTheDayCardNavigatorFactory_Factory, which forwards providers unresolved. After
 * construction the members injector runs on the new navigator, and that instance is returned.
 * create() stores the members injector and the nine providers once, and each later get() produces
 * a separate navigator.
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayCardNavigator_Factory implements Factory<MatchOfTheDayCardNavigator> {
  /**
   * This injector is applied after construction to fill the navigator's injectable fields and
   * methods, if any.
   */
  private final MembersInjector<MatchOfTheDayCardNavigator> membersInjector;

  /**
   * The activity provider is queried on every get(), so each navigator binds to whichever activity
   * the graph supplies at that moment.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  public MatchOfTheDayCardNavigator_Factory(
      MembersInjector<MatchOfTheDayCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    // These assertions guard against null only when the JVM runs with assertions enabled;
    // otherwise every argument is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert createGameNavigatorFactoryProvider != null;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    assert theirProfileNavigatorFactoryProvider != null;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public MatchOfTheDayCardNavigator get() {
    // Each provider's get() runs once per navigator. The two navigator factories obtained here are
    // only turned into navigators later, when execute() runs with a live activity.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MatchOfTheDayCardNavigator(
            activityProvider.get(),
            applicationProvider.get(),
            eventBusProvider.get(),
            eosConfigProvider.get(),
            managerProvider.get(),
            taxonomyHelperProvider.get(),
            createGameNavigatorFactoryProvider.get(),
            theirProfileNavigatorFactoryProvider.get(),
            userStatsManagerProvider.get()));
  }

  /**
   * Static entry point that forwards every argument to the constructor in the same order.
   */
  public static Factory<MatchOfTheDayCardNavigator> create(
      MembersInjector<MatchOfTheDayCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    return new MatchOfTheDayCardNavigator_Factory(
        membersInjector,
        activityProvider,
        applicationProvider,
        eventBusProvider,
        eosConfigProvider,
        managerProvider,
        taxonomyHelperProvider,
        createGameNavigatorFactoryProvider,
        theirProfileNavigatorFactoryProvider,
        userStatsManagerProvider);
  }
}

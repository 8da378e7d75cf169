/*
 * Creates a MatchOfTheDaySingleCardNavigator on each get() call from the activity and
 * DiscoverManager providers, then runs the members injector on it before returning it. The static
 * create() is the way to wire the members injector and the two providers into a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDaySingleCardNavigator_Factory implements Factory<MatchOfTheDaySingleCardNavigator> {
  private final MembersInjector<MatchOfTheDaySingleCardNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public MatchOfTheDaySingleCardNavigator_Factory(
      MembersInjector<MatchOfTheDaySingleCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // These null checks apply only with Java assertions enabled; otherwise the constructor stores
    // whatever it is given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public MatchOfTheDaySingleCardNavigator get() {
    // Both providers are queried on each call, and the factory caches nothing, so each call
    // returns a navigator that no earlier call has handed out.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MatchOfTheDaySingleCardNavigator(
            activityProvider.get(), discoverManagerProvider.get()));
  }

  public static Factory<MatchOfTheDaySingleCardNavigator> create(
      MembersInjector<MatchOfTheDaySingleCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new MatchOfTheDaySingleCardNavigator_Factory(
        membersInjector, activityProvider, discoverManagerProvider);
  }
}

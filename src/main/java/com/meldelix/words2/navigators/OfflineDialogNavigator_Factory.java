/*
 * Builds an OfflineDialogNavigator on each get() call, taking the activity and the activity
 * navigator factory from their providers, then runs the members injector on it before returning
 * it. Unlike OfflineDialogNavigatorFactory, both values come from the graph here rather than from
 * a caller.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflineDialogNavigator_Factory implements Factory<OfflineDialogNavigator> {
  private final MembersInjector<OfflineDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  public OfflineDialogNavigator_Factory(
      MembersInjector<OfflineDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    // These assertions check only when enabled; otherwise null arguments are kept as passed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert activityNavigatorFactoryProvider != null;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigator get() {
    // The navigator factory is resolved once per navigator here, while the navigator itself
    // creates a new activity navigator on every positive click.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineDialogNavigator(activityProvider.get(), activityNavigatorFactoryProvider.get()));
  }

  public static Factory<OfflineDialogNavigator> create(
      MembersInjector<OfflineDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigator_Factory(
        membersInjector, activityProvider, activityNavigatorFactoryProvider);
  }
}

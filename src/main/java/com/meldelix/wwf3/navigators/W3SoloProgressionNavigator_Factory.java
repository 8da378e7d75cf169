/*
 * Builds a new W3SoloProgressionNavigator on each get() call from the stored activity provider,
 * then runs the members injector over it. This path takes the activity from the dependency graph.
 * W3SoloProgressionNavigatorFactory instead takes it as an argument to create.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SoloProgressionNavigator_Factory implements Factory<W3SoloProgressionNavigator> {
  private final MembersInjector<W3SoloProgressionNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloProgressionNavigator_Factory(
      MembersInjector<W3SoloProgressionNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Null checks apply only with assertions enabled; with them off, a null is caught only when
    // get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public W3SoloProgressionNavigator get() {
    // The provider is called once per get(), so two calls can yield navigators bound to different
    // activities.
    return MembersInjectors.injectMembers(
        membersInjector, new W3SoloProgressionNavigator(activityProvider.get()));
  }

  public static Factory<W3SoloProgressionNavigator> create(
      MembersInjector<W3SoloProgressionNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new W3SoloProgressionNavigator_Factory(membersInjector, activityProvider);
  }
}

/*
 * Creates a new W3SoloProgressionFTUENavigator on each get() call from the activity the stored
 * provider returns, then runs the members injector over it. The constructor only stores the two
 * arguments. create is a static alternative to calling the constructor.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SoloProgressionFTUENavigator_Factory implements Factory<W3SoloProgressionFTUENavigator> {
  private final MembersInjector<W3SoloProgressionFTUENavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloProgressionFTUENavigator_Factory(
      MembersInjector<W3SoloProgressionFTUENavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // The null checks happen only when assertions are enabled; otherwise a null argument fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public W3SoloProgressionFTUENavigator get() {
    // The activity is read from the provider on every call, so each navigator is bound to whatever
    // activity the provider supplies at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new W3SoloProgressionFTUENavigator(activityProvider.get()));
  }

  public static Factory<W3SoloProgressionFTUENavigator> create(
      MembersInjector<W3SoloProgressionFTUENavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new W3SoloProgressionFTUENavigator_Factory(membersInjector, activityProvider);
  }
}

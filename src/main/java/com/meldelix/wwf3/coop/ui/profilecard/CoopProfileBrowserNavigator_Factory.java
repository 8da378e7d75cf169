/*
 * Builds a new CoopProfileBrowserNavigator each time get is called. The activity from the provider
 * is passed to the constructor, and the members injector then runs on the new object. The static
 * create method is a shortcut to the constructor with the same two arguments.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopProfileBrowserNavigator_Factory implements Factory<CoopProfileBrowserNavigator> {
  private final MembersInjector<CoopProfileBrowserNavigator> coopProfileBrowserNavigatorMembersInjector;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopProfileBrowserNavigator_Factory(
      MembersInjector<CoopProfileBrowserNavigator> coopProfileBrowserNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // Assertions are checked only when enabled on the runtime, so a null injector or provider may
    // otherwise be stored unnoticed.
    assert coopProfileBrowserNavigatorMembersInjector != null;
    this.coopProfileBrowserNavigatorMembersInjector = coopProfileBrowserNavigatorMembersInjector;
    assert fromActivityProvider != null;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopProfileBrowserNavigator get() {
    // Dagger's MembersInjectors.injectMembers runs the injector on the instance and returns that
    // same instance. Field injection therefore always happens after construction.
    return MembersInjectors.injectMembers(
        coopProfileBrowserNavigatorMembersInjector,
        new CoopProfileBrowserNavigator(fromActivityProvider.get()));
  }

  public static Factory<CoopProfileBrowserNavigator> create(
      MembersInjector<CoopProfileBrowserNavigator> coopProfileBrowserNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopProfileBrowserNavigator_Factory(
        coopProfileBrowserNavigatorMembersInjector, fromActivityProvider);
  }
}

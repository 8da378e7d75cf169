/*
 * Dagger factory for DebugMenuNavigator, which needs the hosting Words2UXBaseActivity. get and
 * provideInstance pull the activity from the provider on every call and build a new navigator each
 * time. newDebugMenuNavigator does the same from an activity that is already available.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuNavigator_Factory
    implements Factory<DebugMenuNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugMenuNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final DebugMenuNavigator get() {
    return provideInstance(activityProvider);
  }

  public static DebugMenuNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugMenuNavigator(activityProvider.get());
  }

  public static DebugMenuNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugMenuNavigator_Factory(activityProvider);
  }

  public static DebugMenuNavigator newDebugMenuNavigator(Words2UXBaseActivity activity) {
    return new DebugMenuNavigator(activity);
  }
}

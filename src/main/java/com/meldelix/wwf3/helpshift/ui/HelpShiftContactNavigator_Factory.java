/*
 * Supplies HelpShiftContactNavigator objects to Dagger from a single activity provider. get reads
 * the provider on every call and constructs a new navigator around that activity. create wraps a
 * provider in a new factory each time it is called, and newHelpShiftContactNavigator builds a
 * navigator straight from an activity without a provider.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpShiftContactNavigator_Factory
  implements Factory<HelpShiftContactNavigator>
{
  private final Provider<Words2UXBaseActivity> activityProvider;

  public HelpShiftContactNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider)
  {
    this.activityProvider = activityProvider;
  }

  public HelpShiftContactNavigator get()
  {
    return provideInstance(this.activityProvider);
  }

  public static HelpShiftContactNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
    return new HelpShiftContactNavigator(activityProvider.get());
  }

  public static HelpShiftContactNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
    return new HelpShiftContactNavigator_Factory(activityProvider);
  }

  public static HelpShiftContactNavigator newHelpShiftContactNavigator(Words2UXBaseActivity activity) {
    return new HelpShiftContactNavigator(activity);
  }
}

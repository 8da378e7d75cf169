/*
 * Builds HelpSectionNavigator objects for Dagger from an activity provider and a Helpshift manager
 * provider held in final fields. Each get reads both providers afresh and constructs a new
 * navigator, so whether the activity or manager is shared is decided by those providers, not here.
 * create builds a factory around the given providers, and newHelpSectionNavigator constructs
 * directly from plain values.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSectionNavigator_Factory
  implements Factory<HelpSectionNavigator>
{
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<HelpshiftManager> helpshiftManagerProvider;

  public HelpSectionNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<HelpshiftManager> helpshiftManagerProvider)
  {
    this.activityProvider = activityProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
  }

  public HelpSectionNavigator get()
  {
    return provideInstance(this.activityProvider, this.helpshiftManagerProvider);
  }

  public static HelpSectionNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider, Provider<HelpshiftManager> helpshiftManagerProvider)
  {
    // Both providers are queried only at this point, activity first, so a failing provider fails
    // when a navigator is requested, not when the factory is made.
    return new HelpSectionNavigator(activityProvider.get(), helpshiftManagerProvider.get());
  }

  public static HelpSectionNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider, Provider<HelpshiftManager> helpshiftManagerProvider)
  {
    return new HelpSectionNavigator_Factory(activityProvider, helpshiftManagerProvider);
  }

  public static HelpSectionNavigator newHelpSectionNavigator(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager)
  {
    return new HelpSectionNavigator(activity, helpshiftManager);
  }
}

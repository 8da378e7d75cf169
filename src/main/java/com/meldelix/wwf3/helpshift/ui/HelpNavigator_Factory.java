/*
 * Lets Dagger build HelpNavigator objects from two providers held in final fields. Each get
 * resolves the activity and Helpshift manager providers and passes the results to the
 * HelpNavigator constructor. Every call therefore yields a new navigator holding whatever those
 * providers return at that moment. create wraps a pair of providers, and newHelpNavigator
 * constructs directly from plain values.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpNavigator_Factory
  implements Factory<HelpNavigator>
{
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<HelpshiftManager> helpshiftManagerProvider;

  public HelpNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<HelpshiftManager> helpshiftManagerProvider)
  {
    this.activityProvider = activityProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
  }

  public HelpNavigator get()
  {
    return provideInstance(this.activityProvider, this.helpshiftManagerProvider);
  }

  public static HelpNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider, Provider<HelpshiftManager> helpshiftManagerProvider)
  {
    // The providers are read only here, activity first, so their work happens per navigator
    // request rather than when the factory is created.
    return new HelpNavigator(activityProvider.get(), helpshiftManagerProvider.get());
  }

  public static HelpNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider, Provider<HelpshiftManager> helpshiftManagerProvider)
  {
    return new HelpNavigator_Factory(activityProvider, helpshiftManagerProvider);
  }

  public static HelpNavigator newHelpNavigator(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager)
  {
    return new HelpNavigator(activity, helpshiftManager);
  }
}

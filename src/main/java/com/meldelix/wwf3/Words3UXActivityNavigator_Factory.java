/*
 * Dagger factory that builds a new navigator on every get(). It takes the activity from the held
 * provider at that moment, so each navigator is bound to whatever activity the provider returns at
 * the time.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words3UXActivityNavigator_Factory implements Factory<Words3UXActivityNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public Words3UXActivityNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public Words3UXActivityNavigator get() {
    return provideInstance(this.activityProvider);
  }

  public static Words3UXActivityNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
    // A null activity from the provider is not checked here, unlike
    // Words3UXActivityNavigatorFactory.create.
    return new Words3UXActivityNavigator(activityProvider.get());
  }

  public static Words3UXActivityNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
    return new Words3UXActivityNavigator_Factory(activityProvider);
  }

  /**
   * Lets callers that already hold an activity skip the provider.
   */
  public static Words3UXActivityNavigator newWords3UXActivityNavigator(Words2UXBaseActivity activity) {
    return new Words3UXActivityNavigator(activity);
  }
}
